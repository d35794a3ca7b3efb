/*
 * Lists the video templates of one topic and, when a template is applied, fetches its remote
 * assets before opening VideoRecorderActivity. The list comes from GotYou.getTopicTemplate in a
 * single request and can scroll to a preselected template. Applying a template stores it in
 * mTopicTemplateInfo, the state that every download callback shares. Each finished asset writes
 * its local path into that object and calls isAllDownload, so the recorder opens only once every
 * needed path is set. Pasters already recorded in FSDB reuse the stored path, and newly downloaded
 * pasters are added there. Cancelling the loading dialog sets a flag on the template, and
 * allDownloadSuccess then skips the launch.
 */
package com.milavia.tv.viceo.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fscommon.appinfo.AppContext;
import com.milavia.tv.fscommon.entity.VideoPublishEntity;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsdb.FSDB;
import com.milavia.tv.fsdb.entity.FaceMaterial;
import com.milavia.tv.fsdb.entity.NormalPasterMaterial;
import com.milavia.tv.fsnet.entity.gotyou.TopicTemplateEntity;
import com.milavia.tv.fsnet.entity.gotyou.TopicTemplateInfo;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.VideoRecorderActivity;
import com.milavia.tv.viceo.adapter.TopicTemplateAdapter;
import com.milavia.tv.viceo.base.BaseRecyclerViewFragment;
import com.milavia.tv.viceo.inter.FacePasterDownloadListener;
import com.milavia.tv.viceo.inter.MusicDownloadListener;
import com.milavia.tv.viceo.inter.NormalPasterDownloadListener;
import com.milavia.tv.viceo.inter.VideoDownloadListener;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.FileDownloadUtils;
import com.milavia.tv.viceo.utils.FragmentUtils;
import com.milavia.tv.viceo.widegt.LoadingDialog;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;
import com.milavia.tv.viceo.widegt.actionbar.ActionbarConfig;
import com.milavia.tv.viceo.widegt.actionbar.NormalActionbar;

import java.util.List;

/**
 * 同一个主题下的视频模板
 */
public class TopicTemplateFragment extends BaseRecyclerViewFragment<TopicTemplateEntity> {

    /**
     * Argument keys written by start and read back in onCreate; the topic id is later passed to
     * Integer.valueOf, so it has to be a numeric string.
     */
    public static final String EXTRA_TOPIC_ID = "topic_id";
    public static final String EXTRA_TOPIC_NAME = "topic_name";
    /**
     * Optional. When set, it is parsed with Integer.parseInt in onRequestSuccess to find the row
     * to scroll to.
     */
    public static final String EXTRA_TEMPLATE_ID = "template_id";

    @BindView(R.id.normal_actionbar)
    NormalActionbar mNormalActionbar;

    /**
     * Required. start refuses to navigate when it is empty, and both recorder launches convert it
     * to an Integer.
     */
    private String mTopicId;

    private String mTopicName;

    private TopicTemplateAdapter mAdapter;

    private LoadingDialog mLoadingDialog;

    /**
     * Template currently being applied. prepareDownload replaces it, the download callbacks write
     * paths into it, and isAllDownload and allDownloadSuccess read it.
     */
    private TopicTemplateInfo mTopicTemplateInfo;

    /**
     * When non-empty, the first loaded template with this id is scrolled into view.
     */
    private String mCurTemplateId;

    /**
     * An empty topic id only shows a toast and nothing opens. Topic name and template id may be
     * null and are stored as given.
     */
    public static void start(Activity activity, String topicId, String topicName, String templateId) {
        if (TextUtils.isEmpty(topicId)) {
            ToastUtils.toast(AppContext.getContext(), "获取主题信息错误");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TOPIC_ID, topicId);
        bundle.putString(EXTRA_TOPIC_NAME, topicName);
        bundle.putString(EXTRA_TEMPLATE_ID, templateId);
        FragmentUtils.navigateTo(activity, TopicTemplateFragment.class, bundle);
    }

    @Override
    public boolean setEnableImmersionBar() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays null, so the request in makeRequest is sent with a
        // null topic id.
        if (getArguments() != null) {
            mTopicId = getArguments().getString(EXTRA_TOPIC_ID);
            mTopicName = getArguments().getString(EXTRA_TOPIC_NAME);
            mCurTemplateId = getArguments().getString(EXTRA_TEMPLATE_ID);
            Log.d("TopicTemplateFragment", "onCreate--------" + mTopicId + "  name=" + mTopicName);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The left icon goes back when the fragment is still attached. The right text opens the
        // recorder with only the topic and no template.
        mNormalActionbar.configActionbar(new ActionbarConfig.Build()
                .setLeftImageId(R.drawable.icon_arrow_back)
                .setTitleId(R.string.template_select_title)
                .setRightTextId(R.string.goto_record_direct)
                .setTitleTextColorId(R.color.color_333333)
                .setRightTextColorId(R.color.color_666666)
                .setTitleTextSize(18)
                .setRightTextSize(14)
                .setOnLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }
                })
                .setOnRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转到录像界面
                        VideoRecorderActivity.start(mActivity, new VideoPublishEntity(Integer.valueOf(mTopicId), mTopicName));
                    }
                })
                .build());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_topic_template;
    }

    @Override
    protected void makeRequest(String refreshType) {
        super.makeRequest(refreshType);
        // The full list arrives in one response because both refresh and load-more are switched
        // off below.
        GotYou.instance().getTopicTemplate(mTopicId, getSubscriber());
    }

    @Override
    protected boolean enableRefresh() {
        return false;
    }

    @Override
    protected boolean enableLoadMore() {
        return false;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Created lazily, so every caller, including the base class, works on the same adapter
        // instance.
        if (mAdapter == null) {
            mAdapter = new TopicTemplateAdapter(R.layout.item_topic_template);
        }
        return mAdapter;
    }

    @Override
    public void onRequestSuccess(TopicTemplateEntity response) {
        TopicTemplateEntity.Data data = response.getData();
        if (data != null) {
            List<TopicTemplateInfo> list = data.getLists();
            if (!CollectionUtils.isEmpty(list)) {
                // A "first" load clears the old rows so the response replaces the list instead of
                // being appended to it.
                if (TextUtils.equals("first", mCurrentRefreshType)) {
                    getAdapter().getData().clear();
                }
                getAdapter().addData(list);
                getAdapter().notifyDataSetChanged();

                // Scrolls to the first row whose id equals mCurTemplateId. For example, "12" with
                // ids [5, 12, 30] scrolls to position 1. An empty id matches nothing and the list
                // stays at the top.
                for (int i = 0; i < list.size(); i++) {
                    if (!TextUtils.isEmpty(mCurTemplateId) && list.get(i).getId() == Integer.parseInt(mCurTemplateId)) {
                        mRecyclerView.scrollToPosition(i);
                        break;
                    }
                }
            } else {
                // A missing data block and an empty list both show the same no-data view.
                mLoadingExceptionView.show(LoadingExceptionView.Type.ERROR_NO_DATA);
            }
        } else {
            mLoadingExceptionView.show(LoadingExceptionView.Type.ERROR_NO_DATA);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        super.onItemChildClick(baseQuickAdapter, view, i);
        // A null item, for example for a position outside the data, ends the click with no action.
        TopicTemplateInfo info = (TopicTemplateInfo) baseQuickAdapter.getItem(i);
        if (info == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.apply_button:
                prepareDownload(info);
                break;
            default:
                break;
        }
    }

    /**
     * 展示下载Dialog
     */
    private void showDownloadDialog() {
        // Works as a toggle: if a dialog is already visible it is dismissed, and no new one is
        // shown for this call.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        } else {
            mLoadingDialog = new LoadingDialog(mActivity, R.style.normal_dialog_style);
            mLoadingDialog.setContent(AppContext.getContext().getString(R.string.downloading));
            mLoadingDialog.setCanceledOnTouchOutside(false);
            // Outside taps are disabled, so only a cancel such as the back key reaches here.
            // Downloads keep running, but the cancel flag stops allDownloadSuccess from opening
            // the recorder.
            mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (mTopicTemplateInfo != null) {
                        mTopicTemplateInfo.setCancel(true);
                    }
                    Log.d("TopicTemplateFragment", "onCancel--------");
                }
            });
            mLoadingDialog.show();
        }
    }

    /**
     * 准备下载模板
     */
    private void prepareDownload(TopicTemplateInfo info) {
        if (info == null) {
            return;
        }
        mTopicTemplateInfo = info;
        // The same info object can be applied again after a cancel, so the flag is reset here.
        // Paths from an earlier apply are cleared as well.
        mTopicTemplateInfo.setCancel(false);
        mTopicTemplateInfo.setMusicPath(null);
        mTopicTemplateInfo.setVideoStartPath(null);
        mTopicTemplateInfo.setVideoEndPath(null);
        mTopicTemplateInfo.setFacePasterPath(null);
        mTopicTemplateInfo.setNormalPasterPath(null);
        // The check asks only whether an asset URL starts with "http". A template with no such URL
        // goes straight to the recorder with all paths still null.
        if (checkNeedDownload(info)) {
            showDownloadDialog();
            downloadTemplate(info);
        } else {
            VideoRecorderActivity.start(mActivity, mTopicTemplateInfo, new VideoPublishEntity(Integer.valueOf(mTopicId), mTopicName));
        }
    }

    /**
     * 下载模板
     */
    private void downloadTemplate(TopicTemplateInfo info) {
        // Starts every needed fetch at once. Each branch sets its own path, and only the shared
        // isAllDownload check ties them together. A branch that is not needed leaves its path
        // null, which isAllDownload accepts because it checks the need first.
        if (needDownloadMusic(info)) {
            FileDownloadUtils.downloadMusic(info.getMusic(), new MusicDownloadListener() {
                @Override
                public void onDownloadChanged(int progress) {
                }

                @Override
                public void onDownloadFinish(int id, String path) {
                    // Each path is stored on the shared field rather than on the local info,
                    // because isAllDownload reads the shared field.
                    mTopicTemplateInfo.setMusicPath(path);
                    if (isAllDownload()) {
                        allDownloadSuccess();
                    }
                }

                @Override
                public void onDownloadError() {
                    downloadFail();
                }
            });
        }
        if (needDownloadTitles(info)) {
            FileDownloadUtils.downloadVideo(info.getTitles(), new VideoDownloadListener() {
                @Override
                public void onDownloadChanged(int totleSize, int downloadSize) {
                }

                @Override
                public void onDownloadFinish(int downloadType, String path) {
                    mTopicTemplateInfo.setVideoStartPath(path);
                    if (isAllDownload()) {
                        allDownloadSuccess();
                    }
                }

                @Override
                public void onDownloadError() {
                    downloadFail();
                }
            });
        }
        if (needDownloadEnds(info)) {
            FileDownloadUtils.downloadVideo(info.getEnds(), new VideoDownloadListener() {
                @Override
                public void onDownloadChanged(int totleSize, int downloadSize) {
                }

                @Override
                public void onDownloadFinish(int downloadType, String path) {
                    mTopicTemplateInfo.setVideoEndPath(path);
                    if (isAllDownload()) {
                        allDownloadSuccess();
                    }
                }

                @Override
                public void onDownloadError() {
                    downloadFail();
                }
            });
        }
        if (needDownloadFacePaster(info)) {
            // Looks up the face paster in FSDB by its id as a string. A stored record gives its
            // path at once, without a download, and completion is checked right away.
            FaceMaterial faceMaterial = FSDB.instance().getFaceMaterialAPI().getFaceMaterial(String.valueOf(info.getFace_paster().getId()));
            if (faceMaterial != null) {
                mTopicTemplateInfo.setFacePasterPath(faceMaterial.getPath());
                if (isAllDownload()) {
                    allDownloadSuccess();
                }
            } else {
                FileDownloadUtils.downloadFacePaster(info.getFace_paster().getId(),
                        info.getFace_paster().getUrl(),
                        info.getFace_paster().getMd5(),
                        new FacePasterDownloadListener() {
                            @Override
                            public void onDownloadChanged(int progress) {

                            }

                            @Override
                            public void onDownloadFinish(String path) {
                                // Builds the database record from the paster's id, url and md5
                                // plus the new local path.
                                FaceMaterial faceMaterial = new FaceMaterial();
                                faceMaterial.setId(String.valueOf(info.getFace_paster().getId()));
                                faceMaterial.setUrl(info.getFace_paster().getUrl());
                                faceMaterial.setMd5(info.getFace_paster().getMd5());
                                faceMaterial.setPath(path);

                                FaceMaterial faceMaterialInDB = FSDB.instance().getFaceMaterialAPI().getFaceMaterial(faceMaterial.getId());
                                // The record is added only when no entry with this id exists, so
                                // downloading the same paster again adds no duplicate.
                                if (faceMaterialInDB == null) {
                                    // 数据库中未存在
                                    FSDB.instance().getFaceMaterialAPI().addFaceMaterial(faceMaterial);
                                }
                                mTopicTemplateInfo.setFacePasterPath(path);
                                if (isAllDownload()) {
                                    allDownloadSuccess();
                                }
                            }

                            @Override
                            public void onDownloadError() {
                                downloadFail();
                            }
                        });
            }
        }
        if (needDownloadNormalPaster(info)) {
            // 需要下载, 但是本地已经存在
            NormalPasterMaterial normalPasterMaterial = FSDB.instance().getmNormalPasterMaterialAPI().getNormalPasterMaterial(String.valueOf(info.getPaster().getId()));
            if (normalPasterMaterial != null) {
                mTopicTemplateInfo.setNormalPasterPath(normalPasterMaterial.getPath());
                if (isAllDownload()) {
                    allDownloadSuccess();
                }
            } else {
                FileDownloadUtils.downloadNormalPaster(info.getPaster().getId(),
                        info.getPaster().getUrl(),
                        info.getPaster().getMd5(),
                        new NormalPasterDownloadListener() {
                            @Override
                            public void onDownloadChanged(int progress) {

                            }

                            @Override
                            public void onDownloadFinish(String path) {
                                NormalPasterMaterial normalPasterMaterial = new NormalPasterMaterial();
                                normalPasterMaterial.setId(String.valueOf(info.getPaster().getId()));
                                normalPasterMaterial.setMd5(info.getPaster().getMd5());
                                normalPasterMaterial.setUrl(info.getPaster().getUrl());
                                normalPasterMaterial.setPath(path);

                                // Looked up again by id after the download, so an entry that
                                // already exists is not added a second time.
                                NormalPasterMaterial normalPasterMaterialIndb = FSDB.instance().getmNormalPasterMaterialAPI().getNormalPasterMaterial(String.valueOf(info.getPaster().getId()));
                                if (normalPasterMaterialIndb == null) {
                                    // 本地数据库中未存在
                                    FSDB.instance().getmNormalPasterMaterialAPI().addNormalPasterMaterial(normalPasterMaterial);
                                }
                                mTopicTemplateInfo.setNormalPasterPath(path);
                                if (isAllDownload()) {
                                    allDownloadSuccess();
                                }
                            }

                            @Override
                            public void onDownloadError() {
                                downloadFail();
                            }
                        });
            }
        }
    }

    /**
     * 检查当前模板是否需要网络下载
     *
     * @return true 需要网络下载 false 不需要网络下载
     */
    private boolean checkNeedDownload(TopicTemplateInfo info) {
        // Short-circuits on the first asset whose URL starts with "http". A paster already stored
        // in FSDB still counts here, so the dialog is shown even when no network fetch follows.
        boolean needDownload = needDownloadMusic(info)
                || needDownloadTitles(info)
                || needDownloadEnds(info)
                || needDownloadFacePaster(info)
                || needDownloadNormalPaster(info);
        return needDownload;
    }

    /**
     * 判断所有模板是否都下载成功
     */
    private boolean isAllDownload() {
        if (mTopicTemplateInfo == null) {
            return false;
        }
        // 每一项: 无需下载或已下载完成
        boolean needDownloadMusic = !needDownloadMusic(mTopicTemplateInfo) || !TextUtils.isEmpty(mTopicTemplateInfo.getMusicPath());
        boolean needDownloadTitles = !needDownloadTitles(mTopicTemplateInfo) || !TextUtils.isEmpty(mTopicTemplateInfo.getVideoStartPath());
        boolean needDownloadEnds = !needDownloadEnds(mTopicTemplateInfo) || !TextUtils.isEmpty(mTopicTemplateInfo.getVideoEndPath());
        boolean needDownloadFacePaike = !needDownloadFacePaster(mTopicTemplateInfo) || !TextUtils.isEmpty(mTopicTemplateInfo.getFacePasterPath());
        boolean needDownloadNormalPaike = !needDownloadNormalPaster(mTopicTemplateInfo) || !TextUtils.isEmpty(mTopicTemplateInfo.getNormalPasterPath());
        // All five flags must hold. For example, with music and a face paster needed, the check is
        // false after the music path alone is set and true once the face path is set as well.
        if (needDownloadMusic && needDownloadTitles && needDownloadEnds && needDownloadFacePaike && needDownloadNormalPaike) {
            return true;
        }
        return false;
    }

    /**
     * 模板下载成功
     */
    private void allDownloadSuccess() {
        // The dialog is dismissed before the cancel check, so it closes whether or not the
        // recorder is opened.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        if (mTopicTemplateInfo != null && mTopicTemplateInfo.isCancel()) {
            return;
        }
        VideoRecorderActivity.start(mActivity, mTopicTemplateInfo, new VideoPublishEntity(Integer.valueOf(mTopicId), mTopicName));
    }

    /**
     * 下载失败
     */
    private void downloadFail() {
        // The toast shows only while the dialog is up, so a second failure after the first dismiss
        // stays silent. The failed asset's path stays null, which keeps isAllDownload false for
        // this apply.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            ToastUtils.toast(AppContext.getContext(), R.string.download_failed);
            mLoadingDialog.dismiss();
        }
    }

    public boolean needDownloadMusic(TopicTemplateInfo info) {
        // Only a URL starting with "http" counts as remote (this also matches "https"). A null
        // music object, an empty URL or any other value needs no download.
        return info.getMusic() != null && !TextUtils.isEmpty(info.getMusic().getUrl()) && info.getMusic().getUrl().startsWith("http");
    }

    public boolean needDownloadTitles(TopicTemplateInfo info) {
        // The titles and ends strings are the opening and closing video URLs, stored as the start
        // and end video paths.
        return !TextUtils.isEmpty(info.getTitles()) && info.getTitles().startsWith("http");
    }

    public boolean needDownloadEnds(TopicTemplateInfo info) {
        return !TextUtils.isEmpty(info.getEnds()) && info.getEnds().startsWith("http");
    }

    private boolean needDownloadFacePaster(TopicTemplateInfo info) {
        return info.getFace_paster() != null && !TextUtils.isEmpty(info.getFace_paster().getUrl()) && info.getFace_paster().getUrl().startsWith("http");
    }

    private boolean needDownloadNormalPaster(TopicTemplateInfo info) {
        return info.getPaster() != null && !TextUtils.isEmpty(info.getPaster().getUrl()) && info.getPaster().getUrl().startsWith("http");
    }

}
