/*
 * Filters a camera's supported sizes down to those whose aspect ratio best matches a screen. Each
 * method finds the smallest gap between a size's height/width ratio and the screen's short/long
 * ratio among tall enough sizes (height at least 1000 for pictures, 600 for previews). It then
 * keeps those within a small tolerance of that gap, sorted widest first. Empty or all-too-short
 * input yields an empty list.
 */
package com.minovel.camera;

import android.hardware.Camera.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdapterSizeUtil {
	public List<Size> getAdapterPictureSize(List<Size> list, int width, int height) {
		List<Size> cameraSize = new ArrayList<Size>();
        double minH = 1;
        double screenRatio = width/(double)height;
        // Folds to short side over long side, so 1080x1920 and 1920x1080 both give 0.5625,
        // comparable with landscape camera sizes.
        screenRatio = screenRatio > 1 ? 1/screenRatio:screenRatio;
        for(Size s : list){
            double dis = Math.abs(s.height/(double)s.width - screenRatio);  // 取长宽比和屏幕长宽比值最接近的最小值
            
            if(s.height >=1000 && dis<minH){
                minH = dis;
            }
        }
 
        for(Size s : list){
            double dis = s.height/(double)s.width;
            // Example: screen ratio 0.5625 with 1920x1080 (gap 0) and 4000x3000 (gap 0.1875) gives
            // minH 0, so only the 16:9 size passes.
            if(s.height >=1000 && Math.abs(dis - screenRatio) < minH + 0.01){
            	cameraSize.add(s);
            }
        }
        // 按照宽度从大到小排序
        Collections.sort(cameraSize,new Comparator<Size>() {

			@Override
			public int compare(Size lsize, Size rsize) {
				if(lsize.width < rsize.width){
					return 1;
				}else{
					return -1;
				}
			}
        });
        
		return cameraSize;
	}
	
	public List<Size> getAdapterPreviewSize(List<Size> list, int width, int height) {
		List<Size> cameraSize = new ArrayList<Size>();
        double minH = 1;
        double screenRatio = width/(double)height;
        screenRatio = screenRatio > 1 ? 1/screenRatio:screenRatio;
        for(Size s : list){
            double dis = Math.abs(s.height/(double)s.width - screenRatio);  // 取长宽比和屏幕长宽比值最接近的最小值
            
            if(s.height >=600 && dis<minH){
                minH = dis;
            }
        }
        for(Size s : list){
            double dis = s.height/(double)s.width;
            if(s.height >=600 && Math.abs(dis - screenRatio) < minH + 0.001){
            	cameraSize.add(s);
            }
        }
        
        // 按照宽度从大到小排序
        Collections.sort(cameraSize,new Comparator<Size>() {

			@Override
			public int compare(Size lsize, Size rsize) {
				if(lsize.width < rsize.width){
					return 1;
				}else{
					return -1;
				}
			}
        });
		return cameraSize;
	}
}
