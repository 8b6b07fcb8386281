/*
 * Runs FFmpeg video tools on a video the user picks from the gallery. A tool button asks for
 * storage permission, opens a one-video picker and stores the chosen path. checkFunction then maps
 * the button id to a mode number for excute. Modes 2 to 8 show a confirmation dialog whose
 * positive button shows the loading dialog and queues an FFmpeg command. Mode 1 first needs an
 * output extension picked in NameSetting. The inner callBack feeds FFmpeg progress into the shared
 * loading dialog, media-scans the output when the job completes, and closes the dialog on error or
 * cancel.
 */
package com.ralbebex.nakud.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.coder.ffmpeg.call.CommonCallBack;
import com.coder.ffmpeg.jni.FFmpegCommand;
import com.coder.ffmpeg.utils.FFmpegUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.ralbebex.nakud.R;
import com.ralbebex.nakud.advertise.AdInfoUtils;
import com.ralbebex.nakud.advertise.ToastUtil;
import com.ralbebex.nakud.databinding.FragmentToolsBinding;
import com.ralbebex.nakud.utils.FileUtil;
import com.ralbebex.nakud.utils.FileUtils;
import com.ralbebex.nakud.utils.GlideEngine;
import com.ralbebex.nakud.utils.ThreadPoolUtil;
import com.ralbebex.nakud.view.LoadingDialog;

import java.util.List;

public class ToolsFragment extends Fragment implements View.OnClickListener {
    /**
     * View binding for fragment_tools, created in onCreateView; onViewCreated uses it to attach
     * the click listener to the six tool buttons.
     */
    private FragmentToolsBinding binding;
    /**
     * The single progress dialog shared by every job. showLoading replaces it, loading() and
     * setLoading reuse it, and endLoading only dismisses it, so the reference outlives the dialog.
     */
    public LoadingDialog loading;
    /**
     * Output extension for format conversion (mode 1). Empty means none is chosen yet. NameSetting
     * fills it from houzhuiName, and excute clears it once a conversion is queued.
     */
    private String houzhuiming = "";
    /**
     * Path of the last video picked. The picker result sets it just before checkFunction runs, so
     * each tool works on the video picked for that click.
     */
    private String mVideoPath;
    /**
     * Options shown by NameSetting. The index a user checks is used directly as an index into this
     * array, so the dialog's list and this array must stay in the same order.
     */
    private String[] houzhuiName = {".mp4", ".avi", ".3gp", ".flv"};

    /**
     * Stores title and type in the argument bundle under the keys "title" and "type", so they
     * survive fragment re-creation.
     */
    public static ToolsFragment newInstance(String title, int type) {
        ToolsFragment fragment = new ToolsFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's layout parameters are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_tools, null);
        binding = FragmentToolsBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every tool button shares one listener, and onClick passes on only the view id. The id is
        // how the picker result later finds the right tool.
        binding.shipingeshizhuanhuan.setOnClickListener(this);
        binding.shipintiqu.setOnClickListener(this);
        binding.shipinkuaifang.setOnClickListener(this);
        binding.shipinzhuantupian.setOnClickListener(this);
        binding.shipinzhuangif.setOnClickListener(this);
        binding.shipinjingyindaofang.setOnClickListener(this);
        AdInfoUtils.isLoadInteractionAd(requireActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onClick(View item) {
        // The video is always picked first. The tool itself starts from checkFunction inside the
        // picker's result callback.
        selectVideo(item.getId());

    }

    /**
     * Maps a tool button id to an excute mode: 3 speeds the video up, 1 converts the format, 5
     * mutes, 6 turns it into images, 7 into a GIF and 2 plays it muted in reverse. Ids not listed
     * do nothing.
     */
    private void checkFunction(int id) {
        switch (id) {
            case R.id.shipinkuaifang:
                AdInfoUtils.isLoadInteractionAd(requireActivity());
                excute(3);
                break;
            case R.id.shipingeshizhuanhuan:
                AdInfoUtils.isLoadInteractionAd(requireActivity());
                excute(1);
                break;
            case R.id.shipintiqu:
                AdInfoUtils.isLoadInteractionAd(requireActivity());
                excute(5);
                break;
            case R.id.shipinzhuantupian:
                AdInfoUtils.isLoadInteractionAd(requireActivity());
                excute(6);
                break;
            case R.id.shipinzhuangif:
                AdInfoUtils.isLoadInteractionAd(requireActivity());
                excute(7);
                break;
            case R.id.shipinjingyindaofang:
                AdInfoUtils.isLoadInteractionAd(requireActivity());
                excute(2);
                break;
        }
    }

    /**
     * Builds and runs one tool. Each output path gets a millisecond-timestamp file name. For
     * example, at 12345 ms a speed-up job writes "12345.mp4" under "视频快放/". The FFmpeg command
     * runs on the pool thread and reports back through a new callBack that holds the output path.
     */
    private void excute(int mode) {
        AlertDialog.Builder builder = null;
        // The path is copied to a local so the queued jobs and dialog handlers keep the video
        // chosen when this call started, even if mVideoPath changes later.
        String videoPath = mVideoPath;
        switch (mode) {
            case 1:
                // With no extension yet, the method opens the chooser and returns. The chooser
                // calls excute(1) again once an item is checked, and that second call reaches the
                // conversion below.
                if (TextUtils.isEmpty(houzhuiming)) {
                    NameSetting();
                    Toast.makeText(getContext(), "请先选择需要转换的视频格式", Toast.LENGTH_SHORT).show();
                    return;
                }
                showLoading("视频处理中", true);
                String path = FileUtils.getPath(getContext(), "视频格式转换/", System.currentTimeMillis() + houzhuiming);
                // Cleared once the job is queued so the next conversion asks for a format again
                // instead of reusing this one.
                houzhuiming = "";
                // A Thread object is only handed to the pool as a Runnable. Its super.run() does
                // nothing because it has no target, so the work is just the FFmpeg call.
                ThreadPoolUtil.getInstance().executeSingleThreadPool(new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        FFmpegCommand.runCmd(FFmpegUtils.transformVideo(videoPath, path), new callBack("视频转码", path));
                    }
                });
                break;
            case 2:
                // Modes 2 to 8 only set up a builder here. The negative button and show() are
                // added after the switch, and the FFmpeg work starts only when the user taps the
                // positive button.
                builder = new AlertDialog.Builder(requireActivity());
                builder.setMessage("视频静音倒放的时间取决于视频时长，请耐心等待！");
                builder.setPositiveButton("视频静音倒放", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        showLoading("视频处理中", true);
                        String outputPath = FileUtils.getPath(getContext(), "视频静音倒放/", System.currentTimeMillis() + ".mp4");
                        ThreadPoolUtil.getInstance().executeSingleThreadPool(new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                FFmpegCommand.runCmd(FFmpegUtils.reverseVideo(videoPath, outputPath), new callBack("视频静音倒放", outputPath));
                            }
                        });
                    }
                });
                break;
            case 3:
                builder = new AlertDialog.Builder(requireActivity());
                builder.setMessage("视频快放的时间取决于视频时长，请耐心等待！");
                builder.setPositiveButton("视频快放", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        showLoading("视频处理中", true);
                        String outputPath = FileUtils.getPath(getContext(), "视频快放/", System.currentTimeMillis() + ".mp4");
                        ThreadPoolUtil.getInstance().executeSingleThreadPool(new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                FFmpegCommand.runCmd(FFmpegUtils.videoSpeed2(videoPath, outputPath), new callBack("视频快放", outputPath));
                            }
                        });
                    }
                });
                break;
            case 4:
                builder = new AlertDialog.Builder(requireActivity());
                builder.setMessage("视频降噪的时间取决于视频时长，请耐心等待！");
                builder.setPositiveButton("视频降噪", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        showLoading("视频处理中", true);
                        String outputPath = FileUtils.getPath(getContext(), "视频降噪/", System.currentTimeMillis() + ".mp4");
                        ThreadPoolUtil.getInstance().executeSingleThreadPool(new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                FFmpegCommand.runCmd(FFmpegUtils.denoiseVideo(videoPath, outputPath), new callBack("视频降噪", outputPath));
                            }
                        });
                    }
                });
                break;
            case 5:
                //视频静音
                builder = new AlertDialog.Builder(requireActivity());
                builder.setMessage("视频静音的时间取决于视频时长，请耐心等待！");
                builder.setPositiveButton("视频静音", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        showLoading("视频处理中", true);
                        String outputPath = FileUtils.getPath(getContext(), "视频静音/", System.currentTimeMillis() + ".mp4");
                        // The parsed duration is thrown away, so this line only runs the parse and
                        // the job does not depend on it.
                        Integer.parseInt(FileUtils.getPlayTime(videoPath));
                        ThreadPoolUtil.getInstance().executeSingleThreadPool(new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                FFmpegCommand.runCmd(FFmpegUtils.extractVideo(videoPath, outputPath), new callBack("视频提取", outputPath));
                            }
                        });
                    }
                });
                break;
            case 6:
                //视频转图片
                builder = new AlertDialog.Builder(requireActivity());
                builder.setMessage("视频转换图片的时间取决于视频时长，请耐心等待！");
                builder.setPositiveButton("视频转换图片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        showLoading("视频处理中", true);
                        // Frames go into the shared image folder, not a per-job file, so the
                        // callback later scans that folder path.
                        String path = FileUtils.getBaseImageFolder(getContext());
                        // The play time is parsed on the UI thread before the job is queued, then
                        // passed to video2Image as the length to convert, starting at 0. A
                        // non-numeric result would throw here before any work is queued.
                        int playTime = Integer.parseInt(FileUtils.getPlayTime(videoPath));
                        ThreadPoolUtil.getInstance().executeSingleThreadPool(new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                FFmpegCommand.runCmd(FFmpegUtils.video2Image(videoPath, 0, playTime, 1, path, "jpg"), new callBack("视频转图片", path));
                            }
                        });
                    }
                });
                break;
            case 7:
                //视频转换gif
                builder = new AlertDialog.Builder(requireActivity());
                builder.setMessage("视频转换gif的时间取决于视频时长，请耐心等待！");
                builder.setPositiveButton("视频转换gif", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        showLoading("视频处理中", true);
                        String path = FileUtils.getPath(getContext(), "视频转换gif/", System.currentTimeMillis() + ".gif");
                        // Same duration lookup as the image mode. The GIF covers the range from 0
                        // to playTime.
                        int playTime = Integer.parseInt(FileUtils.getPlayTime(videoPath));
                        ThreadPoolUtil.getInstance().executeSingleThreadPool(new Runnable() {
                            @Override
                            public void run() {
                                FFmpegCommand.runCmd(FFmpegUtils.video2Gif(videoPath, 0, playTime, path), new callBack("视频转图片", path));
                            }
                        });
                    }
                });
                break;
            case 8:
                //视频首帧提取
                builder = new AlertDialog.Builder(requireActivity());
                builder.setMessage("视频首帧提取");
                builder.setPositiveButton("视频首帧提取", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        showLoading("视频处理中", true);
                        String path = FileUtils.getPath(getContext(), "视频首帧提取/", System.currentTimeMillis() + ".jpg");
                        ThreadPoolUtil.getInstance().executeSingleThreadPool(new Runnable() {
                            @Override
                            public void run() {
                                FFmpegCommand.runCmd(FFmpegUtils.screenShot(videoPath, path), new callBack("视频首帧提取", path));
                            }
                        });
                    }
                });
                break;
        }

        // Mode 1 never assigns builder. Every other mode does, so this relies on mode being 2 to 8.
        if (mode != 1) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Shows a multi-choice list with every item unchecked. Checking an item stores its extension,
     * starts the conversion through excute(1) and dismisses the list. Unchecking an item does
     * nothing.
     */
    private void NameSetting() {
        AlertDialog.Builder adb = new AlertDialog.Builder(requireActivity());
        adb.setMultiChoiceItems(houzhuiName,
                new boolean[]{false, false, false, false},
                new DialogInterface.OnMultiChoiceClickListener() {
                    //点击某个选项时被调用
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        if (isChecked) {
                            houzhuiming = houzhuiName[which];
                            excute(1);
                            dialog.dismiss();
                        }
                    }
                });
        adb.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Warns with a toast when the user confirms without choosing a format.
                if (TextUtils.isEmpty(houzhuiming)) {
                    Toast.makeText(getContext(), "请选择您要转换的视频格式", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
            }
        });

        adb.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        adb.show();
    }

    //选择视频
    private void selectVideo(int id) {
        // The picker opens only when every requested permission is granted. A partial grant or a
        // refusal only shows a toast.
        XXPermissions.with(getActivity()).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    // The picker accepts at most one video, so the result list holds a single item
                    // at most.
                    PictureSelector.create(getActivity())
                            .openGallery(PictureMimeType.ofVideo())
                            .maxVideoSelectNum(1)
                            .maxSelectNum(1)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> selectList) {
                                    //记录所选视频的路径
                                    mVideoPath = FileUtil.getGalleryMediaPath(selectList.get(0));
                                    checkFunction(id);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    ToastUtil.show(getContext(), "无法访问本地存储");
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                ToastUtil.show(getContext(), "无法访问本地存储");
            }
        });

    }


    /**
     * Receives FFmpeg callbacks for one job. outputPath is the file or folder that gets
     * media-scanned on completion, so the result appears in the gallery.
     */
    public class callBack extends CommonCallBack {
        private String tip;
        private String outputPath;

        public callBack(String tip, String outputPath) {
            this.tip = tip;
            this.outputPath = outputPath;
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onProgress(int progress, long pts) {
            super.onProgress(progress, pts);
            // progress() needs the fragment's activity. Skipping updates once the fragment is
            // detached avoids the exception requireActivity would throw.
            if (isAdded()) {
                ToolsFragment.this.progress(progress);
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // If the fragment is no longer attached when the job ends, the file stays unscanned
            // and nothing is shown.
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            // The scan is started from the UI thread, and its completion listener sends the value
            // 1000, which progress() treats as the finished signal.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MediaScannerConnection.scanFile(activity, new String[]{outputPath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String s, Uri uri) {
                            //保存到相册完成提示
                            ToolsFragment.this.progress(1000);
                        }
                    });
                }
            });
        }

        @Override
        public void onError(int code, String msg) {
            super.onError(code, msg);
            // Errors and cancellations only close the dialog; no message is shown.
            endLoading();
        }

        @Override
        public void onCancel() {
            super.onCancel();
            endLoading();
        }
    }

    /**
     * Values from 0 to 100 are shown as percentages; for example 42 shows "已完成42%". Values of 1000
     * or more mean the output is saved: a saved message appears, then the dialog closes 2000 ms
     * later. Values from 101 to 999 are ignored.
     */
    public void progress(int progress) {
        if (progress <= 100) {
            loading("已完成" + progress + "%");
        } else if (progress >= 1000) {
            loading("已保存至相册，请前往相册查看");
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    endLoading();
                }
            }, 2000);
        }
    }

    public void loading(String tips) {
        // A dialog that reports isWithTitle is replaced with a plain one, so progress text never
        // goes into a titled dialog. That new dialog is created on the calling thread before the
        // thread check below.
        if (loading == null || loading.isWithTitle()) {
            loading = new LoadingDialog(requireActivity());
        }
        // Dialog calls must run on the main thread. Callers on FFmpeg's thread get the update
        // posted through runOnUiThread instead.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            loading.setTips(tips);
            loading.show();
        }else {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loading.setTips(tips);
                    loading.show();
                }
            });
        }
    }

    /**
     * Creates and shows a dialog only when none exists. Otherwise it just changes the text and
     * does not show a dialog that was dismissed.
     */
    public void setLoading(String content) {
        if (loading == null) {
            loading = new LoadingDialog(requireActivity());
            loading.setTips(content);
            loading.show();
        } else {
            loading.setTips(content);
        }
    }

    public void showLoading(String content, boolean withPressBack) {
        // Does nothing once the activity is destroyed, so no dialog is attached to a dead window.
        if(requireActivity().isDestroyed()) {
            return;
        }
        // Any visible dialog is closed first, so only one loading dialog is on screen at a time.
        endLoading();
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            loading = new LoadingDialog(requireActivity(), content, withPressBack);
            loading.show();
        }else {
            requireActivity().runOnUiThread(() -> {
                loading = new LoadingDialog(requireActivity(), content, withPressBack);
                loading.show();
            });
        }
    }

    /**
     * Unlike the other overload, this one has no thread check, so it must be called on the main
     * thread.
     */
    public void showLoading(String title, String content) {
        endLoading();
        loading = new LoadingDialog(requireActivity(), title, content);
        loading.show();
    }

    public void setLoadingCancelable(boolean cancelable) {
        if (loading != null) {
            loading.setCancelable(cancelable);
        }
    }

    public void endLoading() {
        // Dismisses only a visible dialog. The field still holds the dismissed instance
        // afterwards.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    /**
     * True only while a dialog exists and is showing.
     */
    public boolean isLoading() {
        return loading != null && loading.isShowing();
    }
}
