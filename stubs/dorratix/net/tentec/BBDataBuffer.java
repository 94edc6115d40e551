// Stands in for the Monkey X runtime: the native data buffer under brl.databuffer.
package dorratix.net.tentec;

class BBDataBuffer{
	byte[] _data=new byte[0];

	/**
	 * Allocates length zero-filled bytes; false when length is negative.
	 */
	boolean _New(int length,boolean direct){
		if(length<0){
			return false;
		}
		_data=new byte[length];
		return true;
	}
	void PokeByte(int addr,int value){
		_data[addr]=(byte)value;
	}
	/**
	 * Four bytes, little-endian.
	 */
	void PokeInt(int addr,int value){
		_data[addr]=(byte)value;
		_data[addr+1]=(byte)(value>>8);
		_data[addr+2]=(byte)(value>>16);
		_data[addr+3]=(byte)(value>>24);
	}
}
