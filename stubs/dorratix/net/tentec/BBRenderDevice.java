// Stands in for the Monkey X runtime: the graphics module's render device. It draws nothing.
package dorratix.net.tentec;

class BBRenderDevice{
	void SetMatrix(float ix,float iy,float jx,float jy,float tx,float ty){
	}
}
