/*
 * A drawable, clickable image whose bitmap, rectangle and animation state MyCanvasView reads and
 * updates. Constructors copy MyCanvasView's static screen size and scale and pass the bitmap
 * through ImageUtil.imgMatixBili, so those statics must be set first. x and y are in design units;
 * flushRect turns them into the pixel rectangle btrect used for drawing and hit tests, so each
 * position or bitmap change calls it. updatePositionAction and updateAnimation run once per frame
 * from MyCanvasView.onDraw, and only for buttons in mbl.
 */
package com.dralevia.yjtool.util.tool.core.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;

import com.dralevia.yjtool.util.tool.Callback;

public class MyImageButton implements ObjectInterface {

	/**所在屏幕的x坐标*/
	 public float x ;
	/**所在屏幕的y坐标*/
	 public float y ;
	/**透明度 ，范围0-255，默认255**/
	 public int alpha = 255;
	/**按钮所占区域*/
	 public RectF btrect;
	 /**
	  * Current scaled image; its pixel size gives btrect's width and height.
	  */
	 public Bitmap bitmap ;
	 /**该按钮的事件监听器*/
	 public ClickListn cl;
	 /**返回点击位置的事件监听器*/
	 public ClickPositionListener cpl;
	 public Context context;
	 float screenWidth ;
	 float screenHeight ;
	 float scale;
	 float min;
	
	 /**是否绘制，默认true **/
	 boolean visiable = true ;
	 /**是否有移动动画*/
	 boolean moveAction = false;
	 /**
	  * Pause flag for a move; stopMoveAciton and resumeMoveAciton toggle it and keep the target.
	  */
	 boolean canMoveAction ;
	 /** 移动动画每帧的移动距离*/
	 public Positon moveP ;
	 /** 移动动画的移动目的地，用于判断到达指定位置*/
	 public Positon dirp;
	 /** 移动动画的移动时间*/
	 public int aTime;
	 /**
	  * Called once, when the move reaches dirp.
	  */
	 public Callback cbm;
	/** 播放的图片组*/
	 Bitmap [] bitAnimationArr;
	 /**播放到的图片组的下标*/
	 int bitAnimationArrIndex;
	/**可否循环*/
	 boolean canRepeat;
	/**是否有运动动画*/
	 boolean runAnimation;
	
	 /**旋转动画*/
	 boolean isXZ;
	 /**
	  * Rotation in degrees, raised by 3 each frame by MyCanvasView while isXZ is set.
	  */
	 public int angle;
	 
	 public MyImageButton(Context context,Bitmap bit,float x,float y){
		 this.context = context;
		 bitmap = bit;
		 this.x = x;
		 this.y = y;
		 screenWidth = MyCanvasView.screenWidth;
		 screenHeight = MyCanvasView.screenHeight;
		 scale = MyCanvasView.scale;
		bitmap = ImageUtil.imgMatixBili(bitmap, MyCanvasView.scalew, MyCanvasView.scaleh);
		flushRect();
	 }
	 
	 
	 /**
	  * When wh is true, the per-axis scalew and scaleh are used; otherwise the uniform scale
	  * applies to both axes.
	  */
	 public MyImageButton(Context context,Bitmap bit,float x,float y , boolean wh){
		 this.context = context;
		 bitmap = bit;
		 this.x = x;
		 this.y = y;
		 screenWidth = MyCanvasView.screenWidth;
		 screenHeight = MyCanvasView.screenHeight;
		 scale = MyCanvasView.scale;
		float sw = scale;
		float swh = scale;
		 if(wh){
			 sw = MyCanvasView.scalew;
			 swh = MyCanvasView.scaleh;
		 }
		bitmap = ImageUtil.imgMatixBili(bitmap, sw, swh);
		flushRect();
	 }
	 
   /**
    * 用assets中的图片创建按钮，x、y为其左上角的位置
    * @param context
    * @param pathInAssets
    * @param x
    * @param y
    */
	 public MyImageButton(Context context,String pathInAssets, float x, float y){
		 this.context = context;
		 screenWidth = MyCanvasView.screenWidth;
		 screenHeight = MyCanvasView.screenHeight;
		 this.x = x;
		 this.y = y;
		 scale = MyCanvasView.scale;
		bitmap = ImageUtil.getImageFromAssetsFile(context,pathInAssets);
		
		bitmap = ImageUtil.imgMatixBili(bitmap, MyCanvasView.scalew, MyCanvasView.scaleh);
		flushRect();
		
	 }
	
	
	  public void setFullScreen(){
		   // No flushRect here, so btrect keeps its old size until the position next changes.
		   bitmap = ImageUtil.imgMatix(bitmap, screenWidth, screenHeight);
	   }
	 
	  /**
	   * <br>功能简述:开启移动动画，到达目的地后调用回调
	   * @param position 到达的目的地
	   * @param atime 动作用时
	   * @param cb 到达后的回调
	   */
	public void actionMove(Positon position, final int atime,Callback cb){
		this.cbm = cb;
	 	  moveAction = true;
	 	  canMoveAction = true;
	 	  aTime = atime;
	 	  dirp  = position;
	 	  float disx = position.x - x;
	 	  float disy = position.y - y ;
	 	  // Splits the distance into atime*50 steps, e.g. 200 units with atime 2 gives 100 steps
	 	  // of 2 units; an atime of 0 makes the step Infinity or NaN.
	 	  float countAllAction = atime * 50;
	 	  disx=disx/countAllAction;
	 	  disy=disy/countAllAction;
	 	  System.out.println("disx,disy:"+disx+"+"+disy);
	 	  moveP = new Positon(disx, disy);
		  
	  }
   	
	public void stopMoveAciton(){
	 	  canMoveAction = false;
	   }  
   
   public void resumeMoveAciton(){
 	  canMoveAction = true;
   } 
	 
	 public void updatePositionAction(){

		 if(canMoveAction&&moveAction){
			 // The step is added before the arrival test, so the button always moves at least one
			 // step.
			 x+=moveP.x;
			 y+=moveP.y;
			 flushRect();
			 // The move ends once x and y are within one step of the target; an axis with a zero
			 // step is already there. cbm must not be null.
			 if((x>(dirp.x-Math.abs(moveP.x))&&x<(dirp.x+Math.abs(moveP.x)))||moveP.x==0)
				 if((y>(dirp.y-Math.abs(moveP.y))&&y<(dirp.y+Math.abs(moveP.y)))||moveP.y==0){
					 moveAction=false;
					 cbm.doCallBack();
				 }
		 }
	 
	 }
	 
	 public void animationAction( Bitmap [] frames ,boolean isRepeat){
		 // Playback starts at frame 0.
		 canMoveAction =true; runAnimation = true;
		 bitAnimationArr = frames;
		 canRepeat = isRepeat;
		 bitAnimationArrIndex = 0;
	 }
	 
	 /**
	  * Shows one frame per call through changeImage; after the last frame, one call only resets
	  * the index, and playback stops there unless canRepeat is set.
	  */
	 public void updateAnimation(  ){
		 if(!runAnimation) return ;
		 if(bitAnimationArrIndex<bitAnimationArr.length){
			 	changeImage(bitAnimationArr[bitAnimationArrIndex]);
	     	    bitAnimationArrIndex =bitAnimationArrIndex+1;
	     	   }else{
			 bitAnimationArrIndex =0;
			 if(!canRepeat) 
				 runAnimation = false;
		 }
	 }
	 

	
	 public void setPosition(Positon position) {
		this.x = position.x;
		this.y = position.y;
		flushRect();
	}
	 
	 public Positon getPositon(){
		 return new Positon(x, y);
	 }
	 
	/**
	 * <br>功能简述:设定图片的x坐标位置
	 * @param x
	 */
	public void setPositionX(int x){
		 this.x = x;
		 flushRect();
	 }
	 
	/**
	 * Left and top are x and y times the per-axis scales, e.g. x=100 with scalew 1.35 gives left
	 * 135; the width and height are the bitmap's pixel size.
	 */
	public void flushRect(){
		btrect = new RectF(x*MyCanvasView.scalew, y*MyCanvasView.scaleh, x*MyCanvasView.scalew+bitmap.getWidth(), y*MyCanvasView.scaleh+bitmap.getHeight()); 
	}
	 
	public void setPositionY(int y){
		 this.y = y;
		flushRect();
	 }
	 
	public void setPosition(int x,int y){
		this.x=x;
		this.y=y;
		flushRect();
	}

	public void onClick() {		
				if(cl!=null)
					cl.onclick();
	}
	 
	 public void onClickPosition(int x,int y){
			if(cpl!=null)
				cpl.onClick(x, y);
	 }
	 
	/**
	 * Applies the factor to the bitmap as it is now, after any earlier scaling.
	 */
	public void setScalse(float scale){
		bitmap = ImageUtil.imgMatixBili(bitmap, scale, scale);
		flushRect();
	}
	
	public void setScalse(float scalex,float scaley){
		bitmap = ImageUtil.imgMatixBili(bitmap, scalex, scaley);
		flushRect();
	}
	
	/**
	 * Rescales with the single uniform scale, not scalew and scaleh.
	 */
	public void changeImage(Bitmap image){
		bitmap = image ;
		bitmap = ImageUtil.imgMatixBili(bitmap,scale );
		flushRect();
	}
	
	public void changeImage(String path){
		bitmap = ImageUtil.getImageFromAssetsFile(context, path);
		bitmap = ImageUtil.imgMatixBili(bitmap,scale);
		flushRect();
	}
	
	//设置半透明
	public void setAlpha(int alpha){
		this.alpha=alpha;
	}

	
	public void setOnClickListen(ClickListn listener){
		this.cl = listener ;
	}
	
	public void setOnClickPositionListener(ClickPositionListener listener){
		this.cpl = listener ;
	}
	
	public boolean isVisiable() {
		return visiable;
	}
	public void setVisiable(boolean visiable) {
		this.visiable = visiable;
		
	}
	 
	
	public void setXZ(){
		isXZ = true;
	}
	
	public void stapXZ(){
		isXZ = false;
	}
	/**
	 * Required by ObjectInterface and empty; buttons join a view through
	 * MyCanvasView.addImageButton or addUIXML.
	 */
	@Override
	public void addTo(View view) {
		
	}
	
}
