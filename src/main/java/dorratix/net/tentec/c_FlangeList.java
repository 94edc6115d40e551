/*
 * Record of a flange name, gasket types, materials and a bolt-stress flag.
 */
package dorratix.net.tentec;

class c_FlangeList{
	String m_name="";
	boolean m_SameBoltStress=false;
	String m_gaskettypes="";
	String m_materials="";
	public final c_FlangeList m_FlangeList_new(){
		return this;
	}
}
