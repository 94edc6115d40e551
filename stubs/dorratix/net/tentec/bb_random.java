// Stands in for the Monkey X runtime: the random module (a small generator on g_Seed).
package dorratix.net.tentec;

class bb_random{
	static int g_Seed=1234;

	/**
	 * Advances g_Seed (linear congruential step) and returns a value in [0,1).
	 */
	private static double next(){
		g_Seed=g_Seed*1664525+1013904223;
		return ((g_Seed>>>8)&0xffffff)/16777216.0;
	}
	/**
	 * Uniform in [lo,hi).
	 */
	static float g_Rnd2(float lo,float hi){
		float r=(float)(lo+next()*(hi-lo));
		// Rounding to float can land on hi itself; hi is never returned.
		return r==hi && lo!=hi ? lo : r;
	}
	/**
	 * Uniform in [0,hi).
	 */
	static float g_Rnd3(float hi){
		return g_Rnd2(0,hi);
	}
}
