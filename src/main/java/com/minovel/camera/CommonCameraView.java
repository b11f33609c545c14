/*
 * Hosts the legacy Camera in a SurfaceView and drives preview, focus, zoom, flash and capture.
 * Surface creation or setPreviewCamera opens the camera and runs initCameraParam. That step picks
 * preview and picture sizes through AdapterSizeUtil, sets focus and orientation, starts preview
 * and reports the sizes to CameraSizeListener. Preview frames are forwarded to
 * PreviewFrameListener, and setTakePicture focuses before shooting. mCamera, mTimer and mFocusing
 * are shared by these paths. alterFlash and setSeekNumber need the camera already open, and
 * surfaceDestroyed stops the timer and releases tone and camera.
 */
package com.minovel.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.PreviewCallback;
import android.hardware.Camera.ShutterCallback;
import android.hardware.Camera.Size;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;

import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("deprecation")
public class CommonCameraView extends SurfaceView implements Callback, PreviewCallback {
	private final String TAG = "CommonCameraView";
	private SurfaceHolder mHolder;
	private Camera mCamera;
	/**
	 * Filled by initCameraParam and reported to CameraSizeListener in this order.
	 */
	private int preWidth, preHeight, pictureWidth, pictureHeight;
	private Activity activity;
	/**
	 * alterFlash index 0 is auto, 1 on, 2 off, 3 torch; any other index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private String[] flashModels = { Parameters.FLASH_MODE_AUTO, Parameters.FLASH_MODE_ON, Parameters.FLASH_MODE_OFF, Parameters.FLASH_MODE_TORCH };
	/**
	 * Grade constants compared with cameraSizeGrade; HIGH picks the 900-1300 preview height band,
	 * any other grade the 600-900 band.
	 */
	public final static int HIGH = 111;
	public final static int MEDIUM = 222;
	public final static int LOW = 333;
	private int surfaceWidth, surfaceHeight, cameraSizeGrade;
	private Size high, medium, low;
	public CameraSizeListener cameraSizeListener;
	public PreviewFrameListener listener;
	private boolean isOnShutter = false;// 是否发出拍摄声音

	private Parameters parameters;

	public void setOnCameraSizeListener(CameraSizeListener cameraSizeListener) {
		this.cameraSizeListener = cameraSizeListener;
	}

	public void setOnPreviewFrameListener(PreviewFrameListener listener) {
		this.listener = listener;
	}

	public void setOnShutter(boolean isOnShutter) {
		this.isOnShutter = isOnShutter;
	}

	public interface CameraSizeListener {
		public void setCameraSize(int[] value);
	}

	public interface PreviewFrameListener {
		public void setPreviewFrame(byte[] imageData);
	}

	/**
	 * The context is cast to Activity, so any other context throws ClassCastException; Width and
	 * Height are only used for ratio matching, and registering the callback makes surfaceCreated
	 * open the camera.
	 */
	public CommonCameraView(Context context, int Width, int Height, int sizeGrade) {
		super(context);
		this.activity = (Activity) context;
		surfaceWidth = Width;
		surfaceHeight = Height;
		cameraSizeGrade = sizeGrade;
		mHolder = getHolder();
		mHolder.addCallback(this);
	}

	/**
	 * 转换相机预览方向
	 */
	@SuppressLint("NewApi")
	private int getPreviewRotateDegree() {
		int degrees = 0;
		switch (activity.getWindowManager().getDefaultDisplay().getOrientation()) {
		case Surface.ROTATION_0:
			degrees = 0;
			break;
		case Surface.ROTATION_90:
			degrees = 90;
			break;
		case Surface.ROTATION_180:
			degrees = 180;
			break;
		case Surface.ROTATION_270:
			degrees = 270;
			break;

		}
		Camera.CameraInfo info = new Camera.CameraInfo();
		if(info.facing == CameraInfo.CAMERA_FACING_FRONT){ 
			Camera.getCameraInfo(CameraInfo.CAMERA_FACING_FRONT, info);
			// Example: sensor orientation 270 with display at 0 gives (360 - 270) % 360 = 90.
			return (360 - (info.orientation + degrees) % 360) % 360;
		}else{
			Camera.getCameraInfo(CameraInfo.CAMERA_FACING_BACK, info);
			// Example: sensor orientation 90 with display ROTATION_0 gives 90; with ROTATION_90 it
			// gives 0.
			return (info.orientation - degrees + 360) % 360;
		}
	}

	/**
	 * 调整闪光灯模式
	 */
	public boolean alterFlash(int index) {
		// Returns false and leaves the camera untouched when the device lacks a flash.
		Parameters parameters = mCamera.getParameters();
		if (getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
			parameters.setFlashMode(flashModels[index]);
			mCamera.setParameters(parameters);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 获取硬件型号
	 */
	public String getSystemModel() {
		return android.os.Build.MODEL;
	}

	/**
	 * 初始化相机参数
	 */
	public void initCameraParam() {
		Parameters parameters = mCamera.getParameters();
		List<Size> mSupportedPreviewSizes = parameters.getSupportedPreviewSizes();
		List<Size> mSupportedPictureSizes = parameters.getSupportedPictureSizes();
		AdapterSizeUtil asu = new AdapterSizeUtil();
		List<Size> cameraPreviewSize = asu.getAdapterPreviewSize(mSupportedPreviewSizes, surfaceWidth, surfaceHeight);
		// Preview size is only applied inside the picture-size block below, so it takes effect
		// only when picture candidates exist.
		if (cameraPreviewSize != null && cameraPreviewSize.size() > 0) {
			if (cameraPreviewSize.size() > 1) {
				Iterator<Size> itos = cameraPreviewSize.iterator();
				while (itos.hasNext()) {
					Size s = itos.next();
					// Scanning widest first, the first size in the band wins; if none is in band,
					// the loop ends on the last, narrowest candidate. Example: heights 1080, 720,
					// 480 give 1080 for HIGH and 720 otherwise.
					if (cameraSizeGrade == HIGH ? (s.height > 900 && s.height < 1300) : (s.height > 600 && s.height < 900)) {
						preWidth = s.width;
						preHeight = s.height;
						break;
					} else {
						preWidth = s.width;
						preHeight = s.height;
					}
				}
			}else{
				preWidth = cameraPreviewSize.get(0).width;
				preHeight = cameraPreviewSize.get(0).height;
			}
		}
		List<Size> cameraPictureSize = asu.getAdapterPictureSize(mSupportedPictureSizes, surfaceWidth, surfaceHeight);
		if (cameraPictureSize != null && cameraPictureSize.size() > 0) {
			
			// With at most three candidates the tiers are taken by position, reusing entries when
			// fewer than three exist.
			if (cameraPictureSize.size() == 1) {
				high = cameraPictureSize.get(0);
				medium = cameraPictureSize.get(0);
				low = cameraPictureSize.get(0);
			}else if (cameraPictureSize.size() == 2) {
				high = cameraPictureSize.get(0);
				medium = cameraPictureSize.get(1);
				low = cameraPictureSize.get(1);
			} else {
				if (cameraPictureSize.size() == 3) {
					high = cameraPictureSize.get(0);
					medium = cameraPictureSize.get(1);
					low = cameraPictureSize.get(2);
				} else if (cameraPictureSize.size() > 3) {
					// Bands are exclusive and only the first, widest match per band is kept.
					// Example: heights 3456, 2448, 1536, 1080 give high 3456, medium 2448, low
					// 1536.
					for (Size s : cameraPictureSize) {
						if (s.height > 3000 && s.height < 4000) {
							if (high == null) {
								high = s;
							}
						} else if (s.height > 2000 && s.height < 3000) {
							if (medium == null) {
								medium = s;
							}
						} else if (s.height > 1000 && s.height < 2000) {
							if (low == null) {
								low = s;
							}
						}
					}
					// Without a high-band size, high and medium become the two widest, replacing
					// any medium already found.
					if (high == null) {
						high = cameraPictureSize.get(0);
						medium = cameraPictureSize.get(1);
					}
					if (medium == null) {
						// Index is truncated: five candidates give (5 + 1) * 0.5 = 3.
						medium = cameraPictureSize.get((int) ((cameraPictureSize.size() + 1) * 0.5));
					}
					if (low == null) {
						// Falls back to the narrowest candidate.
						low = cameraPictureSize.get(cameraPictureSize.size() - 1);
					}
				}
			}
			switch (cameraSizeGrade) {
			case HIGH:
				pictureWidth = high.width;
				pictureHeight = high.height;
				break;
			case MEDIUM:
				pictureWidth = medium.width;
				pictureHeight = medium.height;
				break;
			case LOW:
				pictureWidth = low.width;
				pictureHeight = low.height;
				break;
			}
			parameters.setPreviewSize(preWidth, preHeight);
			parameters.setPictureSize(pictureWidth, pictureHeight);
		}
		parameters.setPictureFormat(ImageFormat.JPEG);
		Log.e("previewSize", "preWidth:" + preWidth + ",preHeight:" + preHeight);
		Log.e("pictureSize", "pictureWidth:" + pictureWidth + ",pictureHeight:" + pictureHeight);
		List<String> mSupportedFocusModes = parameters.getSupportedFocusModes();
		// FocusMode
		if (mSupportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
		} else {
			if (mSupportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
				mAutoFocus = true;
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			}
		}
		int rotate = getPreviewRotateDegree();
		mCamera.setDisplayOrientation(rotate);
		mCamera.setPreviewCallback(this);
		mCamera.setParameters(parameters);
		mCamera.startPreview();
		if (cameraSizeListener != null) {
			// A null array is sent instead when the camera fails to open.
			cameraSizeListener.setCameraSize(new int[] { preWidth, preHeight, pictureWidth, pictureHeight });
		}
		if (mAutoFocus) {
			// A cancelled Timer rejects new tasks with IllegalStateException, so a fresh one is
			// created after cancelling any earlier schedule.
			mTimer.cancel();
			mTimer = new Timer();
			mTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					// Runs immediately and then every 2500 ms, skipping while a capture focus is
					// pending so cancelAutoFocus does not abort it.
					if (mCamera != null && !mFocusing) {
						try {
							mCamera.cancelAutoFocus();
							mCamera.autoFocus(null);
						} catch (RuntimeException e) {
							Log.e(TAG, "对焦异常！");
						}
					}
				}
			}, 0, 2500);
		}
	}

	private Timer mTimer = new Timer();
	private boolean mAutoFocus = false;
	/**
	 * Written on the main thread and read by the timer thread, hence volatile.
	 */
	private volatile boolean mFocusing = false;
	private ToneGenerator mTone;

	/**
	 * Switches to auto focus so autoFocus can run. On models whose name contains "MI" it shoots at
	 * once; otherwise it shoots only if focus succeeds, so a failed focus takes no picture.
	 */
	public void setTakePicture(final PictureCallback pictureCallback) {
		if (mCamera != null) {
			Camera.Parameters parameters = mCamera.getParameters();
			List<String> mSupportedFocusModes = parameters.getSupportedFocusModes();
			if (mSupportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			}
			mCamera.setParameters(parameters);
			if (!getSystemModel().contains("MI")) {
				// Set before autoFocus so the timer task leaves this focus alone until the
				// callback clears it.
				mFocusing = true;
				mCamera.autoFocus(new Camera.AutoFocusCallback() {
					@Override
					public void onAutoFocus(boolean success, Camera camera) {
						mFocusing = false;
						if (success) {
							mCamera.takePicture(isOnShutter ? shutterCallback : null, null, pictureCallback);
						}
					}
				});
			} else {
				mCamera.takePicture(isOnShutter ? shutterCallback : null, null, pictureCallback);
			}
		}
	}

	/**
	 * 拍摄音效
	 */
	private ShutterCallback shutterCallback = new ShutterCallback() {

		@Override
		public void onShutter() {
			// Created lazily on first shutter and released in surfaceDestroyed.
			if (mTone == null) {
				mTone = new ToneGenerator(AudioManager.STREAM_SYSTEM, ToneGenerator.MIN_VOLUME);
			}
			mTone.startTone(ToneGenerator.TONE_PROP_BEEP);
		}
	};

	public void setSeekNumber(int progress) {
		parameters = mCamera.getParameters();
		if (parameters != null) {
			int mMaxZoom = parameters.getMaxZoom();
			// Maps progress 0-20 onto 0-max zoom, multiplying first so integer division keeps
			// precision; max 30 and progress 10 give 15.
			int zoom = mMaxZoom * progress / 20;
			Log.e(String.valueOf(progress), String.valueOf(zoom));
			parameters.setZoom(zoom);
			mCamera.setParameters(parameters);
		}
	}

	/**
	 * With an open camera this restarts preview, restores continuous-picture focus and
	 * re-registers frame delivery. Without one it opens the camera and runs the full
	 * initCameraParam; on failure it releases any partial camera and reports null sizes.
	 */
	public void setPreviewCamera() {
		if (mCamera != null) {
			mCamera.startPreview();
			Camera.Parameters parameters = mCamera.getParameters();
			List<String> mSupportedFocusModes = parameters.getSupportedFocusModes();
			if (mSupportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			}
			mCamera.setParameters(parameters);
			mCamera.setPreviewCallback(this);
		} else {
			try {
    			mHolder = getHolder();
    			mHolder.addCallback(this);
    			mCamera = Camera.open();
    			mCamera.setPreviewDisplay(mHolder);
    		} catch (Exception e) {
    			e.printStackTrace();
    			if (null != mCamera) {
    				mCamera.release();
    				mCamera = null;
    			}
    			if (cameraSizeListener != null) {
    				cameraSizeListener.setCameraSize(null);
    			}
    			Log.e(TAG, "提示相机权限为打开");
    			return;
    		}
    		initCameraParam();
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		if (listener != null) {
			listener.setPreviewFrame(data);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Opens only if setPreviewCamera has not already done so; initCameraParam runs on every
		// surface creation.
		if (mCamera == null) {
			try {
				mCamera = Camera.open();
				mCamera.setPreviewDisplay(holder);
			} catch (Exception e) {
				e.printStackTrace();
				if (null != mCamera) {
					mCamera.release();
					mCamera = null;
				}
				if (cameraSizeListener != null) {
					cameraSizeListener.setCameraSize(null);
				}
				Log.e(TAG, "提示相机权限为打开");
				return;
			}
		}
		initCameraParam();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Cancelled first so the focus task stops calling into the camera before it is released.
		mTimer.cancel();
		// A focus still pending when the camera is released never calls back.
		mFocusing = false;
		if (mTone != null) {
			mTone.release();
			mTone = null;
		}
		if (null != mCamera) {
			// Clearing the callback before release stops further frames from reaching the
			// listener.
			mCamera.setPreviewCallback(null);
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}
}
