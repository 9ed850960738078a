/*
 * Shows a game's media in a mixed list where type 4 rows hold one large image or video and type 5
 * rows hold small thumbnail images, each bound by its own init method. When a type 4 row is a
 * video, the first type 5 entry found in the data becomes the video's poster and is removed from
 * the list after the bind finishes. posterOwner and posterEntry remember that choice so rebinding
 * the same video row reuses the poster and removes nothing more. Tapping any image opens
 * ImagePreviewActivity with an image list built from the current data, starting at the tapped
 * image.
 */
package com.renveno.game.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.app.AppManager;
import com.renveno.game.R;
import com.renveno.game.bean.emums.GameMediaType;
import com.renveno.game.bean.other.MultiDataEntry;
import com.renveno.game.bean.response.GameInfoResponse;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.comm.LogManager;
import com.renveno.game.utils.MyJzvdStd;
import com.renveno.game.view.widget.RoundRectLayout;
import com.renveno.game.view.widget.ninegrid.ImageInfo;
import com.renveno.game.view.widget.ninegrid.preview.ImagePreviewActivity;
import com.renveno.game.view.widget.wrapper.JzViewOutlineProvider;

import cn.jzvd.Jzvd;

import java.util.ArrayList;
import java.util.List;

public class GameDetailBannerAdapter extends BaseMultiItemQuickAdapter<MultiDataEntry, BaseViewHolder> {


    private Context context;

    /**
     * Both constructors register the same two layouts for view types 4 and 5; only this one keeps
     * a Context.
     */
    public GameDetailBannerAdapter(Context context, List<MultiDataEntry> data) {
        super(data);
        this.context = context;
        addItemType(4, R.layout.game_detail_big_media_recycler_item);
        addItemType(5, R.layout.game_detail_small_media_recycler_item);
    }

    public GameDetailBannerAdapter(List<MultiDataEntry> data) {
        super(data);
        addItemType(4, R.layout.game_detail_big_media_recycler_item);
        addItemType(5, R.layout.game_detail_small_media_recycler_item);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiDataEntry item) {
        switch (helper.getItemViewType()) {
            case 4:
                bigMediaBound = true;
                //大图
                initBigMediaType(helper, item);
                break;
            case 5:
                //小列表
                initSmallMediaType(helper, item);
                break;
        }
    }

    private boolean bigMediaBound;

    /**
     * The video entry whose poster was last chosen; compared by reference in initBigMediaType to
     * tell a rebind of the same item from a new one.
     */
    private MultiDataEntry posterOwner;

    /**
     * The type 5 entry taken as that video's poster, or null if the list had no type 5 entry at
     * the time.
     */
    private MultiDataEntry posterEntry;

    private void initBigMediaType(BaseViewHolder helper, MultiDataEntry item) {
        try {
            GameInfoResponse.MediaListBean mediaBean = (GameInfoResponse.MediaListBean) item.getData();
            ImageView imageView = helper.getView(R.id.item_image_view);
            MyJzvdStd videoView = helper.getView(R.id.item_video_view);
            RoundRectLayout rounded2 = helper.getView(R.id.rounded2);
            RoundRectLayout rounded = helper.getView(R.id.rounded);
            rounded2.setCornerRadius(30);
            rounded.setCornerRadius(30);
            // Assigns a static field of the Jzvd library, so the setting applies to every player
            // in the process, not only this row.
            Jzvd.NORMAL_ORIENTATION = 1;
            if (GameMediaType.IMAGE != mediaBean.getMediaType()) {
                //视频
                LogManager.d("是视频----");
                imageView.setVisibility(View.GONE);
                rounded2.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                videoView.setOutlineProvider(new JzViewOutlineProvider(10));
                videoView.setClipToOutline(true);
                // A rebind of the same video reuses the stored poster entry; for any other item
                // this starts as null and is filled in by the search below.
                MultiDataEntry multiDataEntry = item == posterOwner ? posterEntry : null;
                if (item != posterOwner) {
                    posterOwner = item;
                    // Takes the first type 5 entry as the poster, so data [video, A, B] gives A as
                    // the poster and leaves [video, B] once the removal runs.
                    for (int i = 0; i < getData().size(); i++) {
                        if (getData().get(i).getItemType() == 5) {
                            multiDataEntry = getData().get(i);
                            final MultiDataEntry removed = multiDataEntry;
                            // The removal is posted to run after this bind returns rather than
                            // changing the adapter while it is binding. The index is looked up
                            // again at run time and the removal is skipped if the entry is already
                            // gone.
                            helper.itemView.post(() -> {
                                int index = getData().indexOf(removed);
                                if (index >= 0) remove(index);
                            });
                            break;
                        }
                    }
                    // Stored even when null, so a list with no thumbnails is searched only once
                    // for this video item.
                    posterEntry = multiDataEntry;
                }
                // Stays empty when no poster entry was found, and that empty URL is passed to the
                // image loader.
                String firstImgUrl = "";
                if (multiDataEntry != null) {
                    GameInfoResponse.MediaListBean firstData = (GameInfoResponse.MediaListBean) multiDataEntry.getData();
                    firstImgUrl = firstData.getBase();
                }
                DGlideManager.loadImage(firstImgUrl, videoView.posterImageView);
                videoView.setUp(mediaBean.getBase(), "", 0);
            } else {
                imageView.setVisibility(View.VISIBLE);
                rounded2.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                //图片
                imageView.setOnClickListener(v -> {
                    List<ImageInfo> imageInfoList = new ArrayList<>();
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setThumbnailUrl(mediaBean.getBase());
                    imageInfo.setBigImageUrl(mediaBean.getBase());//大图
                    imageInfoList.add(imageInfo);
                    //从小图列表获取剩下的图片
                    for (int i = 0; i < getData().size(); i++) {
                        //小图设配器
                        if (getData().get(i).getItemType() == 5) {
                            ImageInfo imageInfo1 = new ImageInfo();
                            GameInfoResponse.MediaListBean mediaBean1 = (GameInfoResponse.MediaListBean) getData().get(i).getData();
                            imageInfo1.setThumbnailUrl(mediaBean1.getBase());
                            imageInfo1.setBigImageUrl(mediaBean1.getBase());
                            imageInfoList.add(imageInfo1);
                        }
                    }
                    ImagePreviewActivity.enter(AppManager.getInstance().currentActivity(), 0, imageInfoList);
                });
                DGlideManager.loadRoundedImage(mediaBean.getBase(),40, imageView);

            }
        } catch (Exception e) {

        }
    }

    private void initSmallMediaType(BaseViewHolder helper, MultiDataEntry item) {
        try {
            GameInfoResponse.MediaListBean mediaBean = (GameInfoResponse.MediaListBean) item.getData();
            ImageView imageView = helper.getView(R.id.item_small_img_view);
            RoundRectLayout rounded = helper.getView(R.id.rounded);
            rounded.setCornerRadius(30);
            // The list is built when the user taps, not when the row is bound, so it reflects the
            // data after any poster removal.
            imageView.setOnClickListener(v -> {

                List<ImageInfo> imageInfoList = new ArrayList<>();
                int positionIndex = helper.getPosition();
                //是不是有视频--- 所以 索引value值也要变，不然会一个下标越界的闪退
                GameInfoResponse.MediaListBean bean = (GameInfoResponse.MediaListBean) this.getData().get(0).getData();
                if (bean != null) {
                    //为图片
                    if (bean.getMediaType() == GameMediaType.IMAGE) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setThumbnailUrl(bean.getBase());
                        imageInfo.setBigImageUrl(bean.getBase());
                        imageInfoList.add(imageInfo);
                    } else { //视频的特别处理 点击图片 继续滑动
                        // Example: data [video, A, B] with B tapped at position 2 gives preview
                        // list [A, B] and index 1, which is B. With data [image X, A, B], B stays
                        // at index 2 of [X, A, B].
                        positionIndex = helper.getPosition() - 1;
                    }
                }
                for (int i = 0; i < this.getData().size(); i++) {
                    if (this.getData().get(i).getItemType() == 5) {//小图 --来轮询
                        ImageInfo imageInfo = new ImageInfo();
                        GameInfoResponse.MediaListBean bean1 = (GameInfoResponse.MediaListBean) this.getData().get(i).getData();
                        imageInfo.setThumbnailUrl(bean1.getBase());
                        imageInfo.setBigImageUrl(bean1.getBase());
                        imageInfoList.add(imageInfo);
                    }
                }
                ImagePreviewActivity.enter(AppManager.getInstance().currentActivity(), positionIndex, imageInfoList);
            });
            //加载--- 显示小图
            DGlideManager.loadRoundedImage(mediaBean.getBase(),40, imageView);

        } catch (Exception e) {
            LogManager.d("initSmallMediaType: " + e);

        }
    }


}
