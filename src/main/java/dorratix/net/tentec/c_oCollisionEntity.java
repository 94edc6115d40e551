/*
 * Models a box-shaped collision area with a position, scale and angle, and derives its four corner
 * points by rotating the scaled half extents about (m_x, m_y) and then shifting them by those half
 * extents. p_oSetBox stores the size and recomputes the corners through
 * p_oUpdateCollisionPositions2, which keeps the sine and cosine until the angle changes.
 * m_oPointBoxCollide then tests a point against the x1 and y4 corners.
 */
package dorratix.net.tentec;

class c_oCollisionEntity{
    int m_x;
    int m_y;
    float m_scaleX;
    float m_scaleY;
    int m_angle;
    int m_shape;
    int m_width;
    int m_height;
    int m_oldAngle;
    float m_sphi;
    float m_cphi;
    int m_x1;
    int m_x2;
    int m_x3;
    int m_x4;
    int m_y1;
    int m_y2;
    int m_y3;
    int m_y4;
    c_oCollisionEntity(){
        m_x=0;
        m_y=0;
        m_scaleX=1.0f;
        m_scaleY=1.0f;
        m_angle=0;
        m_shape=1;
        m_width=0;
        m_height=0;
        // 999 makes the first corner update compute sine and cosine for any starting angle other
        // than 999.
        m_oldAngle=999;
        m_sphi=.0f;
        m_cphi=.0f;
        m_x1=0;
        m_x2=0;
        m_x3=0;
        m_x4=0;
        m_y1=0;
        m_y2=0;
        m_y3=0;
        m_y4=0;
    }
    /**
     * Only shape 1, the box, gets corners; for other shapes only the transform fields change.
     */
    public final int p_oUpdateCollisionPositions2(int t_inX,int t_inY,float t_inScaleX,float t_inScaleY,int t_inAngle){
        this.m_x=t_inX;
        this.m_y=t_inY;
        this.m_scaleX=t_inScaleX;
        this.m_scaleY=t_inScaleY;
        this.m_angle=t_inAngle;
        if(this.m_shape==1){
            int t_hw=(int)(((float)(this.m_width)*0.5f)*this.m_scaleX);
            int t_hh=(int)(((float)(this.m_height)*0.5f)*this.m_scaleY);
            if(this.m_angle!=this.m_oldAngle){
                this.m_sphi=(float)Math.sin(((float)(this.m_angle))*bb_std_lang.D2R);
                this.m_cphi=(float)Math.cos(((float)(this.m_angle))*bb_std_lang.D2R);
            }
            float t_dx=(float)(t_hw);
            float t_dy=(float)(t_hh);
            // At angle 0 with x 100, y 50, half width 20 and half height 10, this gives x1 80 and
            // y1 40; after the half-extent shift below, x1, y1 is 100, 50 and x3, y3 is 140, 70.
            this.m_x1=(int)(((float)(this.m_x)-this.m_cphi*t_dx)-this.m_sphi*t_dy);
            this.m_x2=(int)(((float)(this.m_x)-this.m_cphi*t_dx)+this.m_sphi*t_dy);
            this.m_x3=(int)(((float)(this.m_x)+this.m_cphi*t_dx)+this.m_sphi*t_dy);
            this.m_x4=(int)(((float)(this.m_x)+this.m_cphi*t_dx)-this.m_sphi*t_dy);
            this.m_y1=(int)(((float)(this.m_y)-this.m_cphi*t_dy)+this.m_sphi*t_dx);
            this.m_y2=(int)(((float)(this.m_y)+this.m_cphi*t_dy)+this.m_sphi*t_dx);
            this.m_y3=(int)(((float)(this.m_y)+this.m_cphi*t_dy)-this.m_sphi*t_dx);
            this.m_y4=(int)(((float)(this.m_y)-this.m_cphi*t_dy)-this.m_sphi*t_dx);
            this.m_oldAngle=this.m_angle;
            this.m_x1+=t_hw;
            this.m_x2+=t_hw;
            this.m_x3+=t_hw;
            this.m_x4+=t_hw;
            this.m_y1+=t_hh;
            this.m_y2+=t_hh;
            this.m_y3+=t_hh;
            this.m_y4+=t_hh;
        }
        return 0;
    }
    public final c_oCollisionEntity m_oCollisionEntity_new(){
        return this;
    }
    /**
     * Width and height stay 0 and scale stays 1 until p_oSetBox is called.
     */
    public static c_oCollisionEntity m_oCreate(int t_inX,int t_inY,int t_inAngle){
        c_oCollisionEntity t_entity = (new c_oCollisionEntity()).m_oCollisionEntity_new();
        t_entity.m_x=t_inX;
        t_entity.m_y=t_inY;
        t_entity.m_angle=t_inAngle;
        return t_entity;
    }
    public final int p_oSetBox(int t_inWidth,int t_inHeight){
        this.m_shape=1;
        // The stored size already includes the current scale, and the corner update scales it
        // again when it takes the half extents.
        this.m_width=(int)(((float)(t_inWidth))*this.m_scaleX);
        this.m_height=(int)(((float)(t_inHeight))*this.m_scaleY);
        this.p_oUpdateCollisionPositions2(this.m_x,this.m_y,this.m_scaleX,this.m_scaleY,this.m_angle);
        return 0;
    }
    // Returns 1 when the point lies within the box measured from its x1/y4 corner, else 0
    public static int m_oPointBoxCollide(int t_inX,int t_inY,c_oCollisionEntity t_targetEntity){
        int t_tw=(int)(((float)(t_targetEntity.m_width))*t_targetEntity.m_scaleX);
        int t_th=(int)(((float)(t_targetEntity.m_height))*t_targetEntity.m_scaleY);
        // Squaring the square root gives back a non-negative difference, while a negative one
        // gives NaN and fails; with x1 100 and width 40, x 120 passes, but x 90 and x 140 fail.
        if((float)Math.pow((float)Math.sqrt((float)(t_inX-t_targetEntity.m_x1)),2.0f)<(float)(t_tw)){
            if((float)Math.pow((float)Math.sqrt((float)(t_inY-t_targetEntity.m_y4)),2.0f)<(float)(t_th)){
                return 1;
            }
        }
        return 0;
    }
}
