package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.mengniu.files.R;
import com.mengniu.files.filejob.FileJobService;
import com.mengniu.files.filelist.FileListActivity;
import com.mengniu.files.filelist.FileListFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The speed dial's create-file dialog: it refuses empty and taken names and creates a free one. */
@RunWith(RobolectricTestRunner.class)
public class CreateFileDialogTest {
    @Test
    public void refusesEmptyAndExistingNamesAndCreatesTheFile() throws Exception {
        FileListActivity activity = Robolectric.buildActivity(FileListActivity.class).setup().get();
        File dir = new File(activity.getCacheDir(), "create");
        dir.mkdirs();
        new File(dir, "taken.txt").createNewFile();
        FileListFragment list = new FileListFragment();
        list.activity = activity;
        Intent intent = new Intent();
        IntentHelper.putPath(intent, TestPaths.get(dir.getPath()));
        Bundle arguments = new Bundle();
        arguments.putParcelable(FileListFragment.Args.class.getName(), new FileListFragment.Args(intent));
        list.setArguments(arguments);
        CreateFileAction dialog = new CreateFileAction();
        dialog.activity = activity;
        dialog.fragmentManager = new FragmentManagerHost(activity, list);
        dialog.onCreateView(LayoutInflater.from(activity), null);

        dialog.nameEdit.setText(" ");
        dialog.onOk();
        assertEquals(activity.getString(R.string.name_dialog_error_empty), dialog.errorText.getText().toString());
        dialog.nameEdit.setText("taken.txt");
        dialog.onOk();
        assertEquals(activity.getString(R.string.name_dialog_error_exists), dialog.errorText.getText().toString());
        assertTrue(FileJobService.pendingJobs.isEmpty());

        dialog.nameEdit.setText("new.txt");
        dialog.onOk();
        CreateFileJob job = (CreateFileJob) FileJobService.pendingJobs.remove(0);
        job.execute();
        assertTrue(new File(dir, "new.txt").isFile());
    }
}
