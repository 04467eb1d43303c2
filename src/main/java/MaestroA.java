import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number helpers shared by the panels and canvases: rounding for display, the range of a field
 * array, and the linear map from a field value to a colour index.
 */
public class MaestroA {

	/**
	 * v rounded half up to n decimal places; NaN and the infinities come back unchanged.
	 */
	public static double rounder(double v, int n) {
		if (Double.isNaN(v) || Double.isInfinite(v)) return v;
		return new BigDecimal(v).setScale(n, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * Least value of a[0..w-1][0..h-1].
	 */
	public static double getMin(double[][] a, int w, int h) {
		double min = a[0][0];
		for (int i = 0; i < w; i++)
			for (int j = 0; j < h; j++)
				if (a[i][j] < min) min = a[i][j];
		return min;
	}

	/**
	 * Greatest value of a[0..w-1][0..h-1].
	 */
	public static double getMax(double[][] a, int w, int h) {
		double max = a[0][0];
		for (int i = 0; i < w; i++)
			for (int j = 0; j < h; j++)
				if (a[i][j] > max) max = a[i][j];
		return max;
	}

	/**
	 * x mapped linearly from [x1, x2] onto [y1, y2]: x1 gives y1 and x2 gives y2.
	 */
	public static double mapper(double x, double y2, double y1, double x2, double x1) {
		return y1 + (x - x1)*(y2 - y1)/(x2 - x1);
	}
}
