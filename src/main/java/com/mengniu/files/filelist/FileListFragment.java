package com.mengniu.files.filelist;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mengniu.files.R;

import unnamed.BaseFragment;
import unnamed.ContentUri;
import unnamed.IntentHelper;

/**
 * The file list at the path of its arguments' intent, opened with search when the intent asks for it. (The list
 * itself is group FILES; here it shows its path.)
 */
public class FileListFragment extends BaseFragment {
    public static final String EXTRA_START_WITH_SEARCH = "com.mengniu.files.extra.START_WITH_SEARCH";

    /** The intent the list was opened with. */
    public static final class Args implements Parcelable {
        public static final Parcelable.Creator<Args> CREATOR = new Parcelable.Creator<Args>() {
            @Override
            public Args createFromParcel(Parcel source) {
                return new Args(source.readParcelable(Intent.class.getClassLoader()));
            }

            @Override
            public Args[] newArray(int size) {
                return new Args[size];
            }
        };

        public final Intent intent;

        public Args(Intent intent) {
            this.intent = intent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(intent, flags);
        }
    }

    public Args getArgs() {
        return (Args) IntentHelper.getArgs(this, Args.class);
    }

    public ContentUri getPath() {
        return IntentHelper.getPath(getArgs().intent);
    }

    public boolean isStartWithSearch() {
        return getArgs().intent.getBooleanExtra(EXTRA_START_WITH_SEARCH, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.file_list_fragment, container, false);
        ContentUri path = getPath();
        ((TextView) view.findViewById(R.id.fileListPath)).setText(path != null ? path.toString() : null);
        view.findViewById(R.id.fileListSearch).setVisibility(isStartWithSearch() ? View.VISIBLE : View.GONE);
        return view;
    }
}
