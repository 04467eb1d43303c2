/*
 * Holds the inputs for one rectangular waveguide mode as public fields, together with the values
 * derived from them. The inputs are a, the a/b ratio, epsilon_r, mu_r, frequency, the indices
 * mode_number1 and mode_number2, and the TE/TM choice. The constructor sets defaults, records the
 * current time and calls ignition, which recomputes b, the wavenumbers, cut-off, impedances,
 * velocities, wavelengths and a mode count. After changing an input, call ignition again before
 * reading any derived field. The field methods evaluate the transverse pattern at (x,y) using b as
 * ignition last set it.
 */
import java.util.Calendar;
import java.util.GregorianCalendar;

public class RectWaveGuide_State
{


// Physics data, keep it clean
public boolean IsTEmode; // if yes it's TE mode, if not it's TM mode
public double a;// in meters
/**
 * Derived: ignition overwrites it with a/a_to_b_ratio.
 */
public double b;// in meters
public double a_minimum;// in meters
public double a_maximum;// in meters
public double epsilon_r;
public double mu_r;
public double frequency;
public double frequency_minimum;
public double frequency_maximum;
public double angular_frequency;
public double cut_off_wavelength;
public double guide_wavelength;
public double minimum_prop_frequency;
public double cut_off_frequency_for_mode;
public double a_to_b_ratio;
public double a_to_b_ratio_minimum;
public double a_to_b_ratio_maximum;
public double phase_velocity;
public double group_velocity;
public double light_velocity; // in medium
public double K;
public double Kc; // cut off Kc
public double Beta;
public double Kx;
public double Ky;
public double Kz;
public double impedance_TE;
public double impedance_TM;
public Complex BetaC;
public Complex ZeroC;
public int mode_number1;
public int mode_number2;
public int max_modes_excited_m0;
public int max_modes_excited_0n;
public int TotalModes;


public double Z;
public double medium_impedance; // intrinsic medium impedance (not freq dependant)

/**
 * With these two constants, 1/sqrt(epsilon0·mu0) comes to about 3.0E8 m/s, the speed behind every
 * worked value below.
 */
public static final double epsilon0=8.841941286e-12; // m^-3kg^-1s^4A^2
public static final double mu0=1.25663706144e-06; // Vs/Am


public boolean LicenseExpired;
/**
 * Set once in the constructor. this_month is 0-based as Calendar.MONTH is, today_month holds the
 * day of the month and today_year the day of the year.
 */
public int	this_month;
public int	today_week;
public int 	this_year;
public int	this_hour; 
public int	this_minute;
public int 	today_month;
public int	today_year;
public int	this_zone;
public int	saving_time;

/**
 * Field initializers run before the constructor body, so this calendar already holds the current
 * time when the constructor reads it.
 */
GregorianCalendar Greg=new GregorianCalendar();


   public RectWaveGuide_State()
   {
      IsTEmode=true;
      a=0.02; // meters, stick to MKS
      a_minimum=0.00; // meters, stick to MKS
      a_maximum=0.10; // meters, stick to MKS
      a_to_b_ratio=2.22;
      a_to_b_ratio_minimum=1;
      a_to_b_ratio_maximum=6;
      epsilon_r=1; // i.e: poly propilene = 2.25
      mu_r=1;
      frequency=1E10; // frequency in Hz
      frequency_minimum=0; 
      frequency_maximum=2E10;
      impedance_TE=Math.sqrt(mu0*mu_r/(epsilon0*epsilon_r));
      impedance_TM=Math.sqrt(mu0*mu_r/(epsilon0*epsilon_r));	
      ZeroC=new Complex(0.0,0.0);
      mode_number1=1;
      mode_number2=0;
      

    	// get the time
       	this_month=Greg.get(Calendar.MONTH);
	today_week=Greg.get(Calendar.DAY_OF_WEEK);
	this_year=Greg.get(Calendar.YEAR);
	this_hour=Greg.get(Calendar.HOUR_OF_DAY);	
	this_minute=Greg.get(Calendar.MINUTE);
	today_month=Greg.get(Calendar.DAY_OF_MONTH);
	today_year=Greg.get(Calendar.DAY_OF_YEAR);	
	this_zone=Greg.get(Calendar.ZONE_OFFSET);
	saving_time=Greg.get(Calendar.DST_OFFSET);
      

// Runs last because it reads every input set above.
ignition();

     
   } 
   
   public void ignition()
   {  
   
   
   angular_frequency=2*Math.PI*frequency;
   light_velocity=1/Math.sqrt(epsilon0*epsilon_r*mu0*mu_r);
   
   
   // following solves the a_ratio and TE, TM# launch parameter
   b=a/a_to_b_ratio;			
   // For (1,0) with a=0.02 m, Kc is π/0.02 ≈ 157.08 rad/m, and K below is 2π·1E10/3E8 ≈ 209.44
   // rad/m.
   Kc=Math.sqrt(Math.pow((mode_number1*Math.PI/a),2)+Math.pow((mode_number2*Math.PI/b),2)); 
         
   
   K=(angular_frequency*Math.sqrt(epsilon0*mu0*epsilon_r*mu_r));
   
   // At or above cut-off the mode propagates with a real Beta (≈138.5 rad/m at the defaults) and
   // BetaC is zero. Below cut-off Beta is 0 and the decay rate goes into the imaginary part of
   // BetaC.
   if (K>=Kc)
   {
   Beta=Math.sqrt(K*K-Kc*Kc);
   BetaC=ZeroC;
   }
   else
   {
   Beta=0;     
   BetaC=new Complex(0.0,Math.sqrt(Kc*Kc-K*K));
   }
   
   Kz=Beta;
   Kx=mode_number1*Math.PI/a;
   Ky=mode_number2*Math.PI/b;
      
   minimum_prop_frequency=1/(a*Math.sqrt(epsilon0*mu0*epsilon_r*mu_r));
   
   // Same formula the spectrum canvas uses: 7.5E9 Hz for (1,0) at a=0.02 m.
   cut_off_frequency_for_mode=Math.sqrt(Math.pow((mode_number1/a),2)+Math.pow((mode_number2/b),2))/(2*Math.sqrt(epsilon0*mu0*epsilon_r*mu_r));
   
    // At the defaults this is sqrt(1-0.75²) ≈ 0.661, giving TE ≈ 377/0.661 ≈ 570 Ω and TM ≈
    // 377×0.661 ≈ 249 Ω. Below cut-off the square root of a negative number yields NaN.
    double factorimp=Math.sqrt((1-Math.pow((cut_off_frequency_for_mode/frequency),2))); 
    
    impedance_TE=Math.sqrt(mu0*mu_r/(epsilon0*epsilon_r))/factorimp;
   
    impedance_TM=Math.sqrt(mu0*mu_r/(epsilon0*epsilon_r))*factorimp;
   
   // A Beta of 0 sets phase_velocity to 0 rather than dividing by zero.
   if (Beta>0)
     phase_velocity=(angular_frequency/(Beta));
   else
     phase_velocity=0;

    // vg = v²/vp; with vp ≈ 4.54e8 m/s this gives about 1.98e8 m/s. Below cut-off it is 0.
   if (phase_velocity>0)
     group_velocity=(light_velocity/(phase_velocity))*light_velocity;
   else
     group_velocity=0;
   
   // 2π/157.08 = 0.04 m for (1,0). guide_wavelength is 2π/138.5 ≈ 0.0454 m, and with Beta 0 the
   // double division gives Infinity.
   cut_off_wavelength=(2*Math.PI)/Kc;
   guide_wavelength=(2*Math.PI)/Beta;
   
   // Parsed as (2·f/v)·a, truncated, plus 5. At the defaults a gives 1.333 → 6, and b gives 0.601
   // → 5.
   max_modes_excited_m0=(int) (2*frequency/light_velocity*a)+5;
   max_modes_excited_0n=(int) (2*frequency/light_velocity*b)+5;
   
   medium_impedance=Math.sqrt(mu0*mu_r/(epsilon0*epsilon_r));  // intrinsic impedance

   // At the defaults TE gives 209.44×377/138.5 ≈ 570 Ω, matching impedance_TE; with Beta 0 the TE
   // division yields Infinity.
   if (IsTEmode)
   {
   Z=K*medium_impedance/Beta;
   }
   
   else
   {
   Z=Beta*medium_impedance/K;
   }   
   
  // total# modes     
     int skip1=max_modes_excited_m0-5; // 5 is real rough estimate might be 5 or 6 actually
     // skip1 is floor(2fa/v), about the count of (m,0) modes below f; skip2 is the same for (0,n).
     // The double loop then counts only modes with both indices nonzero. At the defaults skip1 is
     // 1 and skip2 is 0, the loop never runs, and TotalModes is 1.
     int skip2=max_modes_excited_0n-5;  	
     int counter_modes=0;
     double vel=1/Math.sqrt(epsilon0*mu0*epsilon_r*mu_r);
     for (int i=1;i<=skip1;i++)
     for (int j=1;j<=skip2;j++)
     {
      double test=0.5*vel*Math.sqrt(Math.pow(i/a,2)+Math.pow(j/b,2));
      if (test<frequency)
        counter_modes=counter_modes+2; // i,j j,i actually
     }
  
     TotalModes=(counter_modes+skip1+skip2);
   }
   
   
 
 /**
  * Multiplies a mode constant (ω·μ/Kc² for TE, ω·ε/Kc² for TM) by a Beta-weighted sum of squared
  * cos·sin products. It uses Beta and Kc from the last ignition call; double division does not
  * throw, so a Kc of 0 gives Infinity or NaN.
  */
 public double getPoyntingMagnitude(double x,double y) 
 {
    double pmag=0;
    double arg1=(mode_number1)*Math.PI*(x)/a;
    double arg2=(mode_number2)*Math.PI*(y)/b;

    double tmp3,tmp4; // it comes from the traveling wave

    try
    {
    if(IsTEmode)
    {
      tmp4=angular_frequency*mu0*mu_r/(Kc*Kc);
      tmp3=Beta*(mode_number2)*(mode_number2)*Math.PI/(Kc*Kc*b*b)*(Math.cos(arg1)*Math.cos(arg1)*Math.sin(arg2)*Math.sin(arg2))+
        Beta*(mode_number1)*(mode_number1)*Math.PI/(Kc*Kc*a*a)*(Math.sin(arg1)*Math.sin(arg1)*Math.cos(arg2)*Math.cos(arg2));      
      
    }
    else  
    {
      tmp4=angular_frequency*epsilon0*epsilon_r/(Kc*Kc);
      tmp3=Beta*(mode_number1)*(mode_number1)*Math.PI/(Kc*Kc*a*a)*(Math.cos(arg1)*Math.cos(arg1)*Math.sin(arg2)*Math.sin(arg2))+
        Beta*(mode_number2)*(mode_number2)*Math.PI/(Kc*Kc*b*b)*(Math.sin(arg1)*Math.sin(arg1)*Math.cos(arg2)*Math.cos(arg2)); 
      
    }

     pmag=tmp4*tmp3;

    }
    catch (Exception ec) {pmag=0;}

    return pmag;

 }


 /**
  * Shape only, with no amplitude or time factor. With n=0, sin(arg2) is 0, so the result is 0 at
  * every point in both modes.
  */
 public double getEFieldX(double x,double y) 
 {
    double tmp1;
    double arg1=(mode_number1)*Math.PI*(x)/a; 
    double arg2=(mode_number2)*Math.PI*(y)/b;

    try
    {
    if(IsTEmode)
    {
      tmp1=mode_number2*Math.PI/b*Math.cos(arg1)*Math.sin(arg2);
    }
    else  
    {
      tmp1=mode_number1*Math.PI/a*Math.cos(arg1)*Math.sin(arg2);
    }
    }
    catch (Exception ec) {tmp1=0;}

    return (tmp1);
 }


 /**
  * Returns exactly what getEFieldY returns, in both TE and TM mode.
  */
 public double getHFieldX(double x,double y) 
 {
    double tmp1;
    double arg1=(mode_number1)*Math.PI*(x)/a;
    double arg2=(mode_number2)*Math.PI*(y)/b;

    try
    {
    if(IsTEmode)
    {
      tmp1=-mode_number1*Math.PI/a*Math.sin(arg1)*Math.cos(arg2);
    }
    else  
    {
      tmp1=-mode_number2*Math.PI/b*Math.sin(arg1)*Math.cos(arg2);
    }
    }
    catch (Exception ec) {tmp1=0;}

    return (tmp1);
 }


 /**
  * For TE10 at x=a/2 this is -(π/0.02)·sin(π/2)·cos 0 ≈ -157.08 at the default a.
  */
 public double getEFieldY(double x,double y)
 {
    double tmp2;
    double arg1=(mode_number1)*Math.PI*(x)/a;
    double arg2=(mode_number2)*Math.PI*(y)/b;

    try
    {
    if(IsTEmode)
    {
      tmp2= -mode_number1*Math.PI/a*Math.sin(arg1)*Math.cos(arg2);
    }
    else
    {
      tmp2= -mode_number2*Math.PI/b*Math.sin(arg1)*Math.cos(arg2);
    }
    }
    catch (Exception ec) {tmp2 = 0;}

    return (tmp2);
 }


 /**
  * Equals -getEFieldX in TE mode and getEFieldX in TM mode.
  */
 public double getHFieldY(double x,double y) 
 {
    double tmp2;
    double arg1=(mode_number1)*Math.PI*(x)/a;
    double arg2=(mode_number2)*Math.PI*(y)/b;

    try
    {
    if(IsTEmode)
    {
      tmp2= -mode_number2*Math.PI/b*Math.cos(arg1)*Math.sin(arg2);
    }
    else
    {
      tmp2= mode_number1*Math.PI/a*Math.cos(arg1)*Math.sin(arg2);
    }
    }
    catch (Exception ec) {tmp2 = 0 ;}

    return(tmp2);
 }


 /**
  * Equals sqrt(getEFieldX²+getEFieldY²) at the same point, because the TM terms are the same
  * products swapped and negated. For TE10 at x=a/2 it is 157.08.
  */
 public double getEFieldMagnitude(double x,double y) 
 {
    double fmag=0;
    double arg1=(mode_number1)*Math.PI*(x)/a;
    double arg2=(mode_number2)*Math.PI*(y)/b;

    try
    {
    if (IsTEmode)
    { 
       double tmp1=mode_number2*Math.PI/b*Math.sin(arg2)*Math.cos(arg1);
       double tmp2=-mode_number1*Math.PI/a*Math.sin(arg1)*Math.cos(arg2);
       fmag=Math.sqrt(tmp1*tmp1+tmp2*tmp2);
    }
    else
    { 
      double tmp1=-mode_number2*Math.PI/b*Math.sin(arg1)*Math.cos(arg2);
      double tmp2=mode_number1*Math.PI/a*Math.sin(arg2)*Math.cos(arg1);
      fmag=Math.sqrt(tmp1*tmp1+tmp2*tmp2);
    }
    }
    catch (Exception ec) { fmag=0;}


    return fmag;
 }


 /**
  * The H components are the E components up to sign and order, so this equals getEFieldMagnitude
  * at the same point.
  */
 public double getHFieldMagnitude(double x,double y) // not normalized
 {
    double fmag=0;
    double arg1=(mode_number1)*Math.PI*(x)/a;
    double arg2=(mode_number2)*Math.PI*(y)/b;

    try
    {
    if (IsTEmode)
    {
      double tmp1=-mode_number2*Math.PI/b*Math.sin(arg2)*Math.cos(arg1);
      double tmp2=mode_number1*Math.PI/a*Math.sin(arg1)*Math.cos(arg2);
      fmag=Math.sqrt(tmp1*tmp1+tmp2*tmp2);
    }
    else
    {
      double tmp1=mode_number2*Math.PI/b*Math.sin(arg1)*Math.cos(arg2);
      double tmp2=-mode_number1*Math.PI/a*Math.sin(arg2)*Math.cos(arg1);
      fmag=Math.sqrt(tmp1*tmp1+tmp2*tmp2);
    }
    }
    catch (Exception ec) { fmag=0; }

    return fmag;
 }
}
