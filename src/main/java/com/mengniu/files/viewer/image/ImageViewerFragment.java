/*
 * Lists the folder of the intent's path through ImageSource, then builds the pager and shows the
 * image at the listed index. Every page bind calls loadPage for its bitmap. Every page selection
 * also calls loadPage, then writes the file name, size and MIME type into the info text and the
 * activity title and keeps the ImageInfo in imageInfo.
 */
package com.mengniu.files.viewer.image;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.mengniu.files.R;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import unnamed.BaseFragment;
import unnamed.ContentUri;
import unnamed.ImageInfo;
import unnamed.ImageSource;
import unnamed.IntentHelper;
import unnamed.SystemUiController;
import unnamed.TaskRunnable;

/**
 * The image viewer: shows the image its activity's intent names with its size and type, and pages (an adapter's
 * page per image) through the other images of its folder; a tap on the image hides the system bars.
 */
public class ImageViewerFragment extends BaseFragment {
    public ImageViewerBinding binding;
    public final ImageSource source = new ImageSource();
    public ImageInfo imageInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.image_viewer_fragment, container, false);
        binding = new ImageViewerBinding(view.findViewById(R.id.pager), view.findViewById(R.id.infoText));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The scope comes from the view's lifecycle owner, not the fragment's, and is passed to
        // every load this view starts.
        CoroutineScope scope = IntentHelper.getLifecycleScope(getViewLifecycleOwner());
        source.listFolder(scope, IntentHelper.getPath(requireActivity().getIntent()), index -> {
            // The adapter and the page callback are set only once the listing is done, so
            // getItemCount and the index guard see the full paths list.
            binding.pager.setAdapter(new PageAdapter(scope));
            binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    // Positions past the end of paths are ignored rather than loaded.
                    if (position < source.paths.size()) {
                        showPage(scope, position);
                    }
                }
            });
            // Setting the item the pager already shows does not fire onPageSelected, so that case
            // shows the page directly. Otherwise the jump, made without smooth scrolling, fires
            // the callback, which shows the page.
            if (index == binding.pager.getCurrentItem()) {
                showPage(scope, index);
            } else {
                binding.pager.setCurrentItem(index, false);
            }
            return Unit.INSTANCE;
        });
    }

    private void showPage(CoroutineScope scope, int index) {
        source.loadPage(scope, index, (path, info, bitmap) -> {
            imageInfo = info;
            String name = path.getFileName().toString();
            // The format takes the file name, width, height and MIME type, in that order.
            binding.infoText.setText(getString(R.string.image_viewer_info_format, name, info.width, info.height,
                    info.mimeType));
            requireActivity().setTitle(name);
            binding.pager.post(new TaskRunnable(binding.pager, this));
            return Unit.INSTANCE;
        });
    }

    /** The pager's pages: each shows one image of the folder, and a tap on it hides the system bars. */
    public final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final CoroutineScope scope;

        public PageAdapter(CoroutineScope scope) {
            this.scope = scope;
        }

        @Override
        public int getItemCount() {
            // With zero paths the pager is empty.
            return source.paths.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // The task is posted to the view, so it runs after the click handling returns.
            imageView.setOnClickListener(v -> v.post(
                    new TaskRunnable(20, new SystemUiController(requireActivity().getWindow()))));
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each bind starts its own loadPage. Only the bitmap is used here, while showPage uses
            // the path and info.
            source.loadPage(scope, position, (path, info, bitmap) -> {
                ((ImageView) holder.itemView).setImageBitmap((Bitmap) bitmap);
                return Unit.INSTANCE;
            });
        }
    }
}
