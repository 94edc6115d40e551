// Stands in for the Monkey X runtime: the graphics module. It keeps the real state (matrix stack, colour, alpha, scissor) in g_context; the device draws nothing.
package dorratix.net.tentec;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

class bb_graphics{
	static Object g_device;
	static c_GraphicsContext g_context;
	static BBRenderDevice g_renderDevice;

	// The colour of the last Cls as 0xFFRRGGBB: what ReadPixels gives back.
	private static int clsColor=0xFF000000;

	/**
	 * Relative names are assets, absolute paths files. The size is read from the PNG or BMP
	 * header; null when the image is missing or not a PNG/BMP.
	 */
	static c_Image g_LoadImage(String path,int frames,int flags){
		byte[] h=new byte[26];
		int n=0;
		try{
			InputStream in=path.startsWith("/") ? new FileInputStream(path) : BBAndroidGame._androidGame._activity.getAssets().open(path);
			try{
				int r;
				while(n<h.length && (r=in.read(h,n,h.length-n))>0){
					n+=r;
				}
			}finally{
				in.close();
			}
		}catch(IOException e){
			return null;
		}
		int w;
		int ht;
		if(n>=24 && (h[0]&255)==0x89 && h[1]=='P' && h[2]=='N' && h[3]=='G' && h[12]=='I' && h[13]=='H' && h[14]=='D' && h[15]=='R'){
			w=((h[16]&255)<<24)|((h[17]&255)<<16)|((h[18]&255)<<8)|(h[19]&255);
			ht=((h[20]&255)<<24)|((h[21]&255)<<16)|((h[22]&255)<<8)|(h[23]&255);
		}else if(n>=26 && h[0]=='B' && h[1]=='M'){
			w=(h[18]&255)|((h[19]&255)<<8)|((h[20]&255)<<16)|((h[21]&255)<<24);
			// A negative height means the rows are stored top-down.
			ht=Math.abs((h[22]&255)|((h[23]&255)<<8)|((h[24]&255)<<16)|((h[25]&255)<<24));
		}else{
			return null;
		}
		// Only the size and the flags are stored on the image; mojo's LoadImage also loads the
		// pixels and applies the flags, such as a mid handle, which this stub does not do.
		c_Image img=new c_Image();
		img.m_width=w/Math.max(1,frames);
		img.m_height=ht;
		img.m_flags=flags;
		return img;
	}
	private static void checkImage(c_Image img){
		if(img==null){
			throw new NullPointerException("Draw of a null image");
		}
	}
	static void g_DrawImage(c_Image img,float x,float y,int frame){
		checkImage(img);
	}
	static void g_DrawImageRect(c_Image img,float x,float y,int srcX,int srcY,int srcW,int srcH,int frame){
		checkImage(img);
	}
	static void g_DrawImageRect2(c_Image img,float x,float y,int srcX,int srcY,int srcW,int srcH,float rotation,float scaleX,float scaleY,int frame){
		checkImage(img);
	}
	static void g_DrawRect(float x,float y,float w,float h){
	}
	static void g_DrawLine(float x1,float y1,float x2,float y2){
	}
	/**
	 * Clears (inside the scissor) to the colour, 0-255 each.
	 */
	static void g_Cls(float r,float g,float b){
		clsColor=0xFF000000|(channel(r)<<16)|(channel(g)<<8)|channel(b);
	}
	private static int channel(float v){
		return Math.max(0,Math.min(255,(int)v));
	}
	/**
	 * Fills w*h pixels (0xAARRGGBB, top row first; pitch 0 means w) with the colour of the last
	 * Cls, the only thing this device "draws".
	 */
	static void g_ReadPixels(int[] dst,int x,int y,int w,int h,int offset,int pitch){
		if(pitch==0){
			pitch=w;
		}
		for(int row=0;row<h;row++){
			int from=offset+row*pitch;
			Arrays.fill(dst,Math.min(from,dst.length),Math.min(from+w,dst.length),clsColor);
		}
	}
	static void g_SetColor(float r,float g,float b){
		g_context.m_color_r=r;
		g_context.m_color_g=g;
		g_context.m_color_b=b;
	}
	/**
	 * Clamped to 0..1.
	 */
	static void g_SetAlpha(float a){
		g_context.m_alpha=Math.max(0.0f,Math.min(1.0f,a));
	}
	static float g_GetAlpha(){
		return g_context.m_alpha;
	}
	static void g_SetScissor(float x,float y,float w,float h){
		g_context.m_scissor_x=x;
		g_context.m_scissor_y=y;
		g_context.m_scissor_width=w;
		g_context.m_scissor_height=h;
	}
	/**
	 * Saves the matrix only; colour and alpha set before the pop stay.
	 */
	static void g_PushMatrix(){
		c_GraphicsContext c=g_context;
		int sp=c.m_matrixSp;
		if(sp+6>c.m_matrixStack.length){
			c.m_matrixStack=Arrays.copyOf(c.m_matrixStack,c.m_matrixStack.length*2);
		}
		float[] m=c.m_matrixStack;
		m[sp]=c.m_ix;
		m[sp+1]=c.m_iy;
		m[sp+2]=c.m_jx;
		m[sp+3]=c.m_jy;
		m[sp+4]=c.m_tx;
		m[sp+5]=c.m_ty;
		c.m_matrixSp=sp+6;
	}
	static void g_PopMatrix(){
		c_GraphicsContext c=g_context;
		if(c.m_matrixSp<6){
			throw new RuntimeException("PopMatrix without PushMatrix");
		}
		int sp=c.m_matrixSp-6;
		float[] m=c.m_matrixStack;
		setMatrix(m[sp],m[sp+1],m[sp+2],m[sp+3],m[sp+4],m[sp+5]);
		c.m_matrixSp=sp;
	}
	/**
	 * Post-multiplied: the offset is in the units of the current matrix.
	 */
	static void g_Translate(float tx,float ty){
		c_GraphicsContext c=g_context;
		setMatrix(c.m_ix,c.m_iy,c.m_jx,c.m_jy,tx*c.m_ix+ty*c.m_jx+c.m_tx,tx*c.m_iy+ty*c.m_jy+c.m_ty);
	}
	/**
	 * Post-multiplied: later drawing and translations are scaled.
	 */
	static void g_Scale(float sx,float sy){
		c_GraphicsContext c=g_context;
		setMatrix(c.m_ix*sx,c.m_iy*sx,c.m_jx*sy,c.m_jy*sy,c.m_tx,c.m_ty);
	}
	private static void setMatrix(float ix,float iy,float jx,float jy,float tx,float ty){
		c_GraphicsContext c=g_context;
		c.m_ix=ix;
		c.m_iy=iy;
		c.m_jx=jx;
		c.m_jy=jy;
		c.m_tx=tx;
		c.m_ty=ty;
		c.m_tformed=(ix!=1 || iy!=0 || jx!=0 || jy!=1 || tx!=0 || ty!=0) ? 1 : 0;
		c.m_matDirty=1;
	}
	/**
	 * The state at the start of every render: identity matrix, empty stack, white, opaque, the
	 * whole device as scissor. Called by the game loop.
	 */
	static void beginRender(int width,int height){
		if(g_context==null){
			g_context=new c_GraphicsContext().m_GraphicsContext_new();
		}
		g_context.m_matrixSp=0;
		setMatrix(1,0,0,1,0,0);
		g_SetColor(255,255,255);
		g_SetAlpha(1);
		g_SetScissor(0,0,width,height);
	}
}
