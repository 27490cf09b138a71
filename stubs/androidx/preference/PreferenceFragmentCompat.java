// Stands in for androidx.preference PreferenceFragmentCompat: a fragment that builds its preference screen on create
// and lists its preferences as rows (PreferenceGroupAdapter), binding them again when one changes.
package androidx.preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mengniu.files.R;

import unnamed.BaseFragment;

public abstract class PreferenceFragmentCompat extends BaseFragment {
    private PreferenceManager preferenceManager;
    private PreferenceScreen preferenceScreen;

    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceManager = new PreferenceManager(requireContext());
        // The root key is always null here; androidx passes the one given in the fragment's
        // arguments.
        onCreatePreferences(savedInstanceState, null);
    }

    public PreferenceManager getPreferenceManager() {
        return preferenceManager;
    }

    public void setPreferenceScreen(PreferenceScreen preferenceScreen) {
        this.preferenceScreen = preferenceScreen;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setAdapter(new RecyclerView.Adapter<PreferenceViewHolder>() {
            @Override
            public int getItemCount() {
                return preferenceScreen.getPreferenceCount();
            }

            @Override
            public PreferenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new PreferenceViewHolder(inflater.inflate(R.layout.preference, parent, false));
            }

            @Override
            public void onBindViewHolder(PreferenceViewHolder holder, int position) {
                Preference preference = preferenceScreen.getPreference(position);
                // Any change rebinds every row; androidx rebinds only the changed row and also
                // lists preferences inside nested groups.
                preference.onChanged = this::notifyDataSetChanged;
                preference.onBindViewHolder(holder);
            }
        });
        return list;
    }
}
