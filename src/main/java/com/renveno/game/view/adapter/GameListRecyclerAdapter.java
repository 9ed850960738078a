/*
 * Multi-type RecyclerView adapter that alternates two layouts by position parity. Even positions
 * inflate the image layout with an empty holder. Odd positions inflate the video layout, whose
 * holder looks up its text, icon and player views once at creation. Only video rows are bound:
 * each gets the same poster resource and video URL. The count is a constant ten, and the adapter
 * holds no data list.
 */
package com.renveno.game.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.renveno.game.R;
import com.renveno.game.comm.LogManager;

public class GameListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only by onCreateViewHolder to inflate layouts, so it must be a valid context before the
     * first layout pass.
     */
    private Context context;

    public GameListRecyclerAdapter(Context context) {
        this.context = context;
    }

    // 创建两个常量，作为列表中不同item显示的布局的判断
    public enum ItemType {
        ITEM_TYPE_IMAGE,
        ITEM_TYPE_IMAGE_VIDEO,
    }


    // 创建两个ViewHolder
    public static class ImageHolder extends RecyclerView.ViewHolder {
        // 加载图片item的时候需要传入一个View对象
        public ImageHolder(View view) {
            super(view);

        }
    }

    /**
     * Views are found once here, so binding does not call findViewById per row; of them,
     * onBindViewHolder uses only videoPlayer.
     */
    public static class VideoHolder extends RecyclerView.ViewHolder {
        private TextView titleTV;
        private TextView desTV;
        private TextView imgTitleTV;
        private TextView scoreTV;
        private TextView typeTV;
        private TextView dynamicTV;
        private TextView orangeTV;
        private TextView redTV;
        private TextView greenTV;
        private ImageView titleImageView;
        private JzvdStd videoPlayer;

        public VideoHolder(View itemView) {
            super(itemView);


            titleTV = itemView.findViewById(R.id.item_video_title_tv);
            desTV = itemView.findViewById(R.id.item_video_desc_tv);
            imgTitleTV = itemView.findViewById(R.id.item_video_small_title_tv);
            scoreTV = itemView.findViewById(R.id.item_video_score_tv);
            typeTV = itemView.findViewById(R.id.item_video_type_tv);
            dynamicTV = itemView.findViewById(R.id.item_video_dynamic_tv);
            orangeTV = itemView.findViewById(R.id.item_video_orange_tv);
            redTV = itemView.findViewById(R.id.item_video_red_tv);
            greenTV = itemView.findViewById(R.id.item_video_green_tv);
            titleImageView = itemView.findViewById(R.id.item_video_img_icon);
            videoPlayer = itemView.findViewById(R.id.item_video_view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 这里用position%2来区分item的类型
        if (position % 2 == 0) {
            // 余数为0，就返回0，这样就知道这个item是用什么布局显示的了
            return ItemType.ITEM_TYPE_IMAGE.ordinal();
        } else {
            // 余数为1，就返回1
            return ItemType.ITEM_TYPE_IMAGE_VIDEO.ordinal();
        }
    }

    // 在Adapter中实现创建不同的ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 判断viewType如果是其中一个常量，就返回该常量布局对应的ViewHolder，ViewType就是getItemViewType(int position)的方法返回值
        // 在不同的ViewHolder中，初始化我们需要的控件，在该方法中只是创建了ViewHolder实例，在onBindViewHolder(ViewHolder holder, int position)才会进行事件加载
        if (viewType == ItemType.ITEM_TYPE_IMAGE.ordinal()) {
            return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_gm_list_img, parent, false));
        } else if (viewType == ItemType.ITEM_TYPE_IMAGE_VIDEO.ordinal()) {
            return new VideoHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_gm_list_video, parent, false));
        }
        // Reached only for a viewType other than the two ordinals, which getItemViewType never
        // returns.
        return null;
    }

    // 在Adapter中实现绑定不同的ViewHolder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 这里根据不同的ViewHolder的类型进行相应的处理,根据ViewHolder就可以取到它里面对应的对象进行事件绑定
        // 每一个item的初始化都会在这个方法中执行
        LogManager.i("onBindViewHolder--->" + position);
        // Image holders get no binding, so their content comes entirely from the inflated layout.
        if (holder instanceof VideoHolder) {

            // 这里面进行视频的加载
            VideoHolder videoHolder = (VideoHolder) holder;
            videoHolder.videoPlayer.posterImageView.setImageResource(R.mipmap.image3);
            // Every odd row is set up with the same URL and title, so all video rows hold the same
            // clip.
            videoHolder.videoPlayer.setUp("http://9890.vod.myqcloud.com/9890_4e292f9a3dd011e6b4078980237cc3d3.f30.mp4", "测试视频", 0);
        }
    }

    // getItemCount该方法返回列表的长度
    @Override
    public int getItemCount() {
        // A constant, so the list always has ten rows.
        return 10;
    }
}
