/*
 * Single-method interface; implementers update their pending asynchronous events.
 */
package dorratix.net.tentec;

interface c_IAsyncEventSource{
	void p_UpdateAsyncEvents();
}
