/**
 * A complex number, held as its real and imaginary parts.
 */
public class Complex {
	public double re;
	public double im;

	public Complex(double re, double im) {
		this.re = re;
		this.im = im;
	}
}
