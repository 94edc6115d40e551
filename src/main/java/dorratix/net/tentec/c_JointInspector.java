/*
 * Plain data holder for bolted-joint inputs and results such as bolt count, stress, torque, load,
 * clamp lengths and flange choices. The constructor sets nothing, so the field initializers are
 * the only defaults.
 */
package dorratix.net.tentec;

class c_JointInspector{
	/**
	 * Starts at -1, as m_flangetype does, while the other int fields start at zero.
	 */
	int m_FlangespecNum=-1;
	float m_Act_bolt=0.0f;
	int m_Option1=0;
	float m_pressurefactor=.0f;
	float m_coeff=.0f;
	/**
	 * This is the only nonzero float default in the class, at 0.16.
	 */
	float m_aol_k=0.16f;
	float m_hpa=.0f;
	int m_numbolts=0;
	int m_numtools=0;
	float m_aol_tpi=.0f;
	String m_Mat_list="";
	String m_flangespec="";
	float m_clamplength=.0f;
	String m_act_bolt_list="";
	int m_ratio=0;
	float m_materialYield=.0f;
	float m_w22=.0f;
	float m_userboltstress=.0f;
	int m_CurrentFlange=0;
	float m_def_userboltstress=.0f;
	int m_userboltstressCalc=0;
	int m_override_wp=0;
	float m_userTorque=.0f;
	float m_tsa=.0f;
	float m_defaultbolt=.0f;
	String m_FLANGE="";
	int m_pressurea=0;
	int m_pressureb=0;
	String m_aol_loadtran="";
	String m_nuts2="";
	float m_extrastud=.0f;
	String m_tool="";
	float m_pitchspare=.0f;
	float m_studlen=.0f;
	float m_force2=.0f;
	float m_load=.0f;
	float m_force=.0f;
	float m_boltstress=.0f;
	String m_aol_af="";
	float m_torque=.0f;
	float m_torque_factor=.0f;
	float m_pumppressure=.0f;
	float m_defaultPitch=.0f;
	String m_flange1="";
	String m_flange2="";
	String m_spacer="";
	float m_clamp1=.0f;
	float m_clamp2=.0f;
	float m_gasket=.0f;
	float m_text3=.0f;
	String m_aol_defined="";
	float m_defaultclamp=.0f;
	int m_flangetype=-1;
	public final c_JointInspector m_JointInspector_new(){
		return this;
	}
}
