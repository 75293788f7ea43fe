/*
 * A custom View that draws two groups of MyImageButton objects and sends touches to them. The
 * constructors and setWH store the screen size and the design resolution in static fields (scale,
 * scalew, scaleh), and MyImageButton reads those fields when it is built, so a view must exist, or
 * setWH must be called, before buttons are created. addUIXML parses an asset text file into
 * buttons keyed by tag in uiil, and addImageButton appends buttons to the list mbl. onDraw paints
 * uiil first and then mbl on top, advancing each mbl button's move and frame animation, while
 * onTouchEvent fires at most one mbl button and at most one uiil button per event.
 */
package com.dralevia.yjtool.util.tool.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.dralevia.yjtool.util.takeNum.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MyCanvasView extends View{
		public static float screenWidth ;
		public static float screenHeight ;
		/**
		 * Shorter screen side in pixels, compared against minsj to give the uniform scale.
		 */
		static float min;
		public static float scalew;
		public static float scaleh;
		/**
		 * Short screen side divided by short design side, e.g. a 1080x1920 screen with an 800x480
		 * design gives 1080/480 = 2.25.
		 */
		public static float scale;
		
		/** 设计分辨率中较短的一边 */
		public static float minsj = 1;
		/**
		 * Design resolution in which button and addUIXML coordinates are given; change it through
		 * setWH so that all scales are recomputed.
		 */
		public static int mnwidth = 800;
		public static int mnheight = 480;
		
	public MyCanvasView(Context context) {
		super(context);
		
		WindowManager manager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(metrics);
		 screenWidth = metrics.widthPixels;
		 screenHeight = metrics.heightPixels;

		min = screenWidth<screenHeight?screenWidth:screenHeight;
		minsj = (mnwidth<mnheight?mnwidth:mnheight);
		scale = min/minsj;
		initScaleWH();
		
	}
	
	public MyCanvasView(Context context,Dialog dialog) {
		super(context);

		WindowManager manager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(metrics);
		 screenWidth = metrics.widthPixels;
		 screenHeight = metrics.heightPixels;
		 float min = screenWidth<screenHeight?screenWidth:screenHeight;
		minsj = (mnwidth<mnheight?mnwidth:mnheight);
		scale = min/minsj;
		this.dialog=dialog;
		initScaleWH();
		
	}
	
	
	/**
	 * Recomputes the scales from the screen size already stored; if no view has been constructed
	 * yet, the screen sizes are still 0, so every scale becomes 0.
	 */
	public static void setWH(int width,int height){
		mnwidth=width;
		mnheight=height;
		min = screenWidth<screenHeight?screenWidth:screenHeight;
		minsj = (mnwidth<mnheight?mnwidth:mnheight);
		scale = min/minsj;
		initScaleWH();
	}
	
	/**
	 * Per-axis factors, e.g. 1080/800 = 1.35 across and 1920/480 = 4 down; they differ whenever
	 * the screen aspect ratio differs from the design one.
	 */
	public static void initScaleWH(){
		scalew = screenWidth/mnwidth;
		scaleh = screenHeight/mnheight;
	}
	
	
	/** 存放MyImageButton的list */
	List<MyImageButton> mbl = new ArrayList<MyImageButton>();
	
	/**
	 * Ascending tag order, so higher tags are drawn later and win when touches overlap; putting a
	 * tag twice replaces the earlier button.
	 */
	Map<Integer,MyImageButton> uiil = new TreeMap(new Comparator<Integer>(){
		public int compare(Integer x,Integer y){
			return x.compareTo(y);
		}
	});
	
	Dialog dialog;
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		 float clickX = event.getX();
		 float clickY = event.getY();
		 //只有最后一个被点中且可见的按钮会收到onClick事件
		 int onClickint = -1;
		 for(int i=0;i<mbl.size();i++){
			 if(mbl.get(i).btrect.contains(clickX, clickY)&&mbl.get(i).isVisiable()){
				 if(mbl.get(i).cl!=null)
				 onClickint=i;
				 if(mbl.get(i).cpl!=null)
					 onClickint=i;
			 }
		 } 
		 // Both callbacks are called, and each MyImageButton method checks its own listener for
		 // null.
		 if(onClickint>=0){
			 mbl.get(onClickint).onClick();
			 mbl.get(onClickint).onClickPosition((int)clickX, (int)clickY);
		 }
		 
		 // Unlike the mbl loop, a uiil button is chosen only when it has cl; a cpl alone does not
		 // qualify it.
		 int uionclickint = -1;
		 for(Map.Entry<Integer,MyImageButton> ent : uiil.entrySet()){
			 MyImageButton mi = ent.getValue();
			 if(mi.isVisiable())
				if(mi.btrect.contains(clickX, clickY)){
					if(mi.cl!=null)
						uionclickint=ent.getKey();
				}
		 }
		 
		 // Fires only the chosen entry, and the break stops the scan after it.
		 for(Map.Entry<Integer,MyImageButton> ent : uiil.entrySet()){
			 if(uionclickint==ent.getKey()){
				 MyImageButton mi = ent.getValue();
				 mi.onClick();
				 mi.onClickPosition((int)clickX, (int)clickY);
				 break;
			 }
		 }
		 this.invalidate();
		 return super.onTouchEvent(event);
	}
	
	/**
	 * Treats the asset as plain text, not as parsed XML or JSON: it cuts the string at each GUI
	 * component marker and reads fields through StringUtil.getStr.
	 */
	public void addUIXML(String filename){
		 float min = screenWidth<screenHeight?screenWidth:screenHeight;
		 minsj = (mnwidth<mnheight?mnwidth:mnheight);
		scale = min/minsj;
		 
		String xmls = readAssetsFile(this.getContext(), filename);
		int firstint = xmls.indexOf("#EditorCommon.JsonModel.Component.GUI");
		 while(firstint!=-1){
				// Drops everything up to and including the marker, so xmls starts with the current
				// component, and firstint then points to the next marker in the shortened string.
				xmls = xmls.substring(firstint+"#EditorCommon.JsonModel.Component.GUI".length());
				firstint = xmls.indexOf("#EditorCommon.JsonModel.Component.GUI");
				// Components without scale9Enable are skipped, and the loop goes on to the next
				// marker.
				if(xmls.indexOf("scale9Enable")==-1)
					continue;
				
				String imgInfo = StringUtil.getStr(xmls, "classname", "name","scale9Enable" );
				String imagePath;
				if(imgInfo.indexOf("fileNameData")!=-1)
					imagePath = StringUtil.getStr(imgInfo, "fileNameData", "\": \"", "\",");
				else
					imagePath = StringUtil.getStr(imgInfo, "normalData", "\": \"", "\",");
				// Integer.valueOf throws NumberFormatException if the extracted text is not an
				// integer.
				int x = Integer.valueOf(StringUtil.getStr(imgInfo, "\"x\"", ": ", ","));
				int y = Integer.valueOf(StringUtil.getStr(imgInfo, "\"y\"", ": ", ","));
				System.out.println(x+"+"+y);
				// Returns null when the asset cannot be opened, and the getWidth call below then
				// throws.
				Bitmap bit = getImageFromAssetsFile(getContext(),imagePath);
				
				// 配置中的坐标为中心点且y轴向上，转换为左上角坐标
				x = x-bit.getWidth()/2;
				// E.g. a 100x40 image at x=400, y=300 with mnheight 480 gives left 350 and top
				// 480-300-20 = 160.
				y = mnheight-y-bit.getHeight()/2;
				System.out.println(x+"+"+y);
				
				int tag = Integer.valueOf(StringUtil.getStr(imgInfo, "\"tag\"", ": ", ","));
				
				MyImageButton mi = new MyImageButton(getContext(),bit , x, y);
				
				uiil.put(tag, mi);
		 }
		
	}
	
	/**
	 * Decodes an asset into a Bitmap; on IOException it prints the stack trace and returns null.
	 */
	public  Bitmap getImageFromAssetsFile(Context context,String fileName)  
	   {  
	       Bitmap image = null;  
	       AssetManager am = context.getResources().getAssets();  
	       try  
	       {  
	           InputStream is = am.open(fileName);  
	           image = BitmapFactory.decodeStream(is);  
	           is.close();  
	       }  
	       catch (IOException e)  
	       {  
	           e.printStackTrace();  
	       }  
	       
	         
	       return image;  
	  
	   }  
	
	
	
	
	 /**
	  * Sizes the buffer from available() and decodes it as UTF-8; on IOException it returns a
	  * fixed message instead of throwing, and addUIXML searches that message like normal content.
	  */
	 public  String readAssetsFile(Context context,String fileName) 
	    { 
	        String res="" ; 

	        try{ 
	            InputStream in = context.getAssets().open(fileName);

	            int length = in.available(); 
	            byte [] buffer = new byte[length]; 

	            in.read(buffer); 
	            res = new String(buffer,"utf-8");
	            in.close();
	        }catch(IOException e){ 
	            e.printStackTrace(); 
	            res = "读取错误，请检查文件名";
	        }      

	        return res; 
	    } 

	 
	 
	 
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	
		// The uiil buttons are painted first so that mbl buttons appear over them.
		for(Map.Entry<Integer, MyImageButton> ent:uiil.entrySet()){
			MyImageButton mi = ent.getValue();
			if(mi.isVisiable()){
				 Paint paint = new Paint();
				 if(mi.alpha!=255)
					 paint.setAlpha(mi.alpha);
				canvas.drawBitmap(mi.bitmap, mi.btrect.left , mi.btrect.top , paint );
			}
		}
		
		for(int i=0;i<mbl.size();i++){
			MyImageButton mi=mbl.get(i);
			if(mi.isVisiable()){
				Paint paint = new Paint();
				if(mi.alpha!=255)
					paint.setAlpha(mi.alpha);
				// Rotating buttons turn 3 degrees per frame about the bitmap centre.
				if(mi.isXZ ){
					Matrix matrix = new Matrix();
					int x = (int) mi.btrect.left;
					int y = (int) mi.btrect.top;
					matrix.postTranslate(x, y);
					 mi.angle=mi.angle+3;
					 matrix.postRotate(mi.angle, x+mi.bitmap.getWidth()/2, y+mi.bitmap.getHeight()/2);
					canvas.drawBitmap( mi.bitmap, matrix, new Paint());
				}else {
					canvas.drawBitmap(mi.bitmap, mi.btrect.left , mi.btrect.top , paint );	
				}
				// Moves and frame animations advance once per drawn frame, so their speed follows
				// the frame rate.
				mi.updatePositionAction();
				mi.updateAnimation();
			}
		}
		// Requests the next frame at once, keeping the view redrawing continuously, and that
		// drives all the animations.
		this.invalidate();
		
	}
	
	/**
	 * Linear scan over uiil; returns null when no entry has the tag.
	 */
	public MyImageButton getImageButtonByTag(int tag){
		
		for(Map.Entry<Integer, MyImageButton> ent:uiil.entrySet()){
			if(ent.getKey()==tag){
				return ent.getValue();
			}
		}
		return null;
	}
	
	public void addImageButton( MyImageButton mb){
		mbl.add(mb);
	}
	public void removeButton( MyImageButton mb){
		mbl.remove(mb);
	}
	
	/**
	 * Removes every uiil entry holding this exact instance, compared by reference, through the
	 * iterator so the map can change during the loop.
	 */
	public void removeFromUi(MyImageButton mi){
		 Iterator<Map.Entry<Integer, MyImageButton>> ents=uiil.entrySet().iterator();
		 
		 while(ents.hasNext()){
			 Map.Entry<Integer, MyImageButton> ent = ents.next();
			 int key = ent.getKey();
			 MyImageButton m = ent.getValue();
			 if(m==mi){
				 System.out.println("delete this: " + key + " = " + key);
				 ents.remove();
			 }
		 }
	}

}
