// Stands in for the Monkey X runtime: the async event module.
package dorratix.net.tentec;

class bb_asyncevent{
	static c_IAsyncEventSource g__current;
	static c_Stack3 g__sources;

	/**
	 * Lets every registered source handle its pending events.
	 */
	static void g_UpdateAsyncEvents(){
		if(g__sources==null){
			return;
		}
		for(int i=0;i<g__sources.p_Length();i++){
			g__current=g__sources.p_Get(i);
			g__current.p_UpdateAsyncEvents();
		}
		g__current=null;
	}
}
