// Stands in for the Monkey X runtime: the math module.
package dorratix.net.tentec;

class bb_math{
	static int g_Abs(int x){
		return x<0 ? -x : x;
	}
	static float g_Abs2(float x){
		return x<0 ? -x : x;
	}
	static int g_Max(int x,int y){
		return x>y ? x : y;
	}
	static float g_Max2(float x,float y){
		return x>y ? x : y;
	}
	static int g_Min(int x,int y){
		return x<y ? x : y;
	}
	static float g_Min2(float x,float y){
		return x<y ? x : y;
	}
}
