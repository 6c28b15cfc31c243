/*
 * Callback contract for an image download, with two success overloads (one receiving a File, the
 * other a Bitmap) and a failure notice.
 */
package cn.allenex.android.sports.interfaces;

import android.graphics.Bitmap;

import java.io.File;

public abstract interface ImageDownLoadCallBack
{
  public abstract void onDownLoadSuccess(File file);

  public abstract void onDownLoadSuccess(Bitmap bitmap);

  public abstract void onDownLoadFailed();
}
