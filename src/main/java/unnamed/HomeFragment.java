/*
 * Home screen fragment that fills a dashboard. It loads recent-file strips asynchronously, shows
 * usage of the external storage volume, lists the saved network storages and shows a screenshots
 * shortcut. The list of network storages is rebuilt whenever the storage registry changes. As the
 * drawer navigation callback it closes the drawer and opens a FileListFragment for the chosen
 * folder. onViewCreated does all the wiring. onResume only refreshes the shortcut label.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.mengniu.files.R;
import com.mengniu.files.file.MimeType;
import com.mengniu.files.filelist.FileListFragment;
import com.mengniu.files.navigation.BookmarkDirectory;
import com.mengniu.files.storage.FtpServer;
import com.mengniu.files.storage.SftpServer;
import com.mengniu.files.storage.SmbServer;
import com.mengniu.files.storage.Storage;
import com.mengniu.files.storage.WebDavServer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java8.nio.file.Paths;

public final class HomeFragment extends BaseFragment
implements DrawerNavigationCallback {

	/**
	 * Root of external storage, resolved once when the fragment is created. It is reported as the
	 * current directory and given to the navigation controller.
	 */
	public final ContentUri homeDirectory = Paths.INSTANCE.getPath(Environment.getExternalStorageDirectory().getAbsolutePath(), new String[0]);
	public DrawerLayout drawerLayout;
	public NavigationFragment navigationFragment;

	/**
	 * Inflates one thumbnail tile into linearLayout: 104 dp wide, with an image box n dp tall. For
	 * example, at density 2.75 with n = 80, the tile is 286 px wide and the box is 286×220 px.
	 * Image files are decoded at reduced size, and other files show their MIME icon.
	 */
	public static final void bindThumbnailItem(
		HomeFragment homeFragment,
		LinearLayout linearLayout,
		File file,
		int n)
	{
		Context context = homeFragment.getContext();
		// Without a context (the fragment is detached), nothing is inflated or added.
		if (context == null) {
		} else {
			View itemView = LayoutInflater.from(context).inflate(R.layout.home_thumbnail_item, linearLayout, false);
			ImageView imageView = itemView.findViewById(R.id.thumbnailImage);
			TextView fileNameText = itemView.findViewById(R.id.fileNameText);
			float density = homeFragment.getResources().getDisplayMetrics().density;
			int wd = (int)(104 * density);
			int hd = (int)(n * density);
			ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
			layoutParams.width = wd;
			itemView.setLayoutParams(layoutParams);
			// The size is applied to the image's FrameLayout parent only when that parent is a
			// FrameLayout; otherwise only the tile width is set.
			ViewParent parent = imageView.getParent();
			FrameLayout boxLayout = parent instanceof FrameLayout ? (FrameLayout)parent : null;
			if (boxLayout != null) {
				ViewGroup.LayoutParams layoutParams2 = boxLayout.getLayoutParams();
				if (layoutParams2 != null) {
					layoutParams2.width = wd;
					layoutParams2.height = hd;
				}

				boxLayout.setLayoutParams(layoutParams2);
			}

			fileNameText.setText(file.getName());
			// The extension is lower-cased before the lookup, so "PHOTO.JPG" matches "jpg".
			List imageExtensions = Collections.listOf(new String[]{"jpg", "jpeg", "png", "gif", "bmp", "webp"});
			String extension = FileNameHelper.getExtension(file).toLowerCase(Locale.ROOT);
			extension.getClass();
			boolean isImage = imageExtensions.contains(extension);
			Parcelable.Creator<MimeType> mimeTypeCreator = MimeType.CREATOR;
			// The icon is resolved up front for every file, because it is the fallback in each
			// branch where no bitmap is shown.
			int iconRes = MimeIconResolver.resolve(MimeTypeDetector.fromExtension(FileNameHelper.getExtension(file))).iconRes;
			if (isImage && file.exists()) {
				try {
					android.graphics.BitmapFactory.Options opts = new android.graphics.BitmapFactory.Options();
					// The first pass reads only the dimensions, without allocating pixels.
					opts.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
					// Example: a 4000×3000 image goes to 2000×1500 at size 2, 1000×750 at size 4,
					// and 500×375 at size 8, where 375 ≤ 440 stops the loop, so it is decoded at
					// 1/8. If the bounds cannot be read, outWidth is -1 and the sample size stays
					// 1.
					int sampleSize = 1;
					// Keep halving while both sides still exceed 440 px
					for(; opts.outWidth / sampleSize > 440 && opts.outHeight / sampleSize > 440; sampleSize *= 2) {
					}

					android.graphics.BitmapFactory.Options decodeOpts = new android.graphics.BitmapFactory.Options();
					decodeOpts.inSampleSize = sampleSize;
					Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), decodeOpts);
					// decodeFile returns null when the data is not a decodable image, so the icon
					// is shown instead.
					if (bitmap != null) {
						imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
						imageView.setImageBitmap(bitmap);
					} else {
						imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
						imageView.setImageResource(iconRes);
					}
				} catch (Exception e) {
					imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
					imageView.setImageResource(iconRes);
				}
			} else {
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				imageView.setImageResource(iconRes);
			}

			 itemView.setOnClickListener(new ThumbnailClickListener(6, homeFragment, file));
			 itemView.setOnLongClickListener(new ThumbnailLongClickListener(imageView, file, homeFragment));
			 linearLayout.addView(itemView);
		}
	}

	/**
	 * Uses the first entry of the bookmark directory list, whatever it points to. When the list is
	 * empty, it builds Pictures/Screenshots on external storage with a null name, which leaves the
	 * shortcut label empty.
	 */
	public static BookmarkDirectory getScreenshotsBookmark() {
		BookmarkDirectory directory = (BookmarkDirectory) AddressLines.firstOrNull((List) CompatUtils.requireValue(StorageRegistry.BOOKMARK_DIRECTORIES));
		if (directory == null) {
			File picturesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			String path = new File(picturesDirectory, "Screenshots").getAbsolutePath();
			directory = new BookmarkDirectory(Paths.INSTANCE.getPath(path, new String[0]), null);
		}
		return directory;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
		// getClass() calls here and below act only as null checks that throw NullPointerException.
		inflater.getClass();
		View v = inflater.inflate(R.layout.home_fragment, container, false);
		v.getClass();
		return v;
	}

	@Override
	public final void onResume() {
		called = true;
		// Re-reads the bookmark on every resume, so the label follows changes made while the
		// screen was away. It does nothing before the view exists.
		final View v = this.view;
		final TextView screenshotsName = v != null ? (TextView) v.findViewById(R.id.screenshotsShortcutName) : null;
		if (screenshotsName != null) {
			String nameStr;
			if ((nameStr = getScreenshotsBookmark().name) == null || nameStr.length() == 0) {
				screenshotsName.setText(null);
			} else {
				screenshotsName.setText(nameStr);
			}
		}
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
//		Bind views
		view.getClass();
		// The drawer may be absent from the layout, so each use is guarded. Mode 0 is
		// DrawerLayout's unlocked mode, and color 0 makes the status bar background transparent.
		drawerLayout = view.findViewById(R.id.homeDrawerLayout);
		if (drawerLayout != null) {
			drawerLayout.setDrawerLockMode(0);
		}
		if (drawerLayout != null) {
			drawerLayout.setStatusBarBackgroundColor(0);
		}

//		Adjust insets
		View header = view.findViewById(R.id.homeHeader);
		// The padding is 16 dp in pixels; at density 3 that is 48 px.
		int padding = (int)(16 * getResources().getDisplayMetrics().density);
		InsetsListener insets = new InsetsListener(padding);
		ViewInsetsHelper.setOnApplyWindowInsetsListener(header, insets);
		// Requests an inset pass now so the header padding is applied without waiting for the next
		// inset change.
		header.requestApplyInsets();

//		Setup navigation fragment
		BaseFragment existingFragment = getChildFragmentManager().findFragmentById(R.id.navigationFragment);
		if (existingFragment != null) {
			navigationFragment = (NavigationFragment)existingFragment;
		} else {
			navigationFragment = new NavigationFragment();
			FragmentManagerHost fragmentManager = getChildFragmentManager();
			fragmentManager.getClass();
			FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(fragmentManager);
			if (navigationFragment == null) {
				Objects2.throwUninitializedProperty("navigationFragment");
				throw null;
			}

			transaction.addOperation(R.id.navigationFragment, navigationFragment, null, 1);
			transaction.commit();
		}
		if (navigationFragment != null) {
			// The listener is set on both paths, so drawer callbacks such as onFolderSelected
			// reach this fragment.
			navigationFragment.listener = this;
		} else {
			Objects2.throwUninitializedProperty("navigationFragment");
			throw null;
		}

//		setup header button click listeners
		ImageButton searchBtn = view.findViewById(R.id.homeSearchButton);
		ImageButton menuBtn = view.findViewById(R.id.homeMenuButton);
		searchBtn.setOnClickListener(new NavigationClickListener(this, 1));
		menuBtn.setOnClickListener(new NavigationClickListener(this, 2));

//		setup recent files sections
		LinearLayout recentAppContainer = view.findViewById(R.id.recentAddedContainer);
		TextView recentAppEmpty = view.findViewById(R.id.recentAddedEmpty);
		TextView recentAppViewAll = view.findViewById(R.id.recentAddedViewAll);
		TextView recentAppTitle = view.findViewById(R.id.recentAddedTitle);
		LinearLayout recentDownContainer = view.findViewById(R.id.recentDownloadsContainer);
		TextView recentDownEmpty = view.findViewById(R.id.recentDownloadsEmpty);
		TextView recentDownViewAll = view.findViewById(R.id.recentDownloadsViewAll);
		TextView recentDownTitle = view.findViewById(R.id.recentDownloadsTitle);
		View categoryMedia = view.findViewById(R.id.localFilesEntry);
		View recycleBin = view.findViewById(R.id.recycleBinEntry);
		LinearLayout networkFilesContainer = view.findViewById(R.id.networkFilesContainer);

		recentAppTitle.setOnClickListener(new NavigationClickListener(this, 3));
		recentAppViewAll.setOnClickListener(new NavigationClickListener(this, 4));
		recentDownTitle.setOnClickListener(new NavigationClickListener(this, 5));
		recentDownViewAll.setOnClickListener(new NavigationClickListener(this, 6));

		TextView networkFilesEmpty = view.findViewById(R.id.networkFilesEmpty);
		// Each loader gets its own container and empty label and runs in the view lifecycle's
		// scope, so both strips fill in without blocking view creation.
		CoroutineLauncher.launch(IntentHelper.getLifecycleScope(getViewLifecycleOwner()), null, null, new FileListLoader(
			this, recentAppEmpty, recentAppContainer, null, 1),3);
		CoroutineLauncher.launch(IntentHelper.getLifecycleScope(getViewLifecycleOwner()), null, null, new FileListLoader(
			this, recentDownEmpty, recentDownContainer, null, 0), 3);

//		update storage dashboard
		TextView capsule = view.findViewById(R.id.storageCapacityCapsule);
		View progressFill = view.findViewById(R.id.storageProgressFill);
		TextView usedText = view.findViewById(R.id.storageUsedText);
		TextView freeText = view.findViewById(R.id.storageFreeText);
		TextView totalText = view.findViewById(R.id.storageTotalText);
		try {
			String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
			// StatFs throws for a path it cannot stat; the catch below then blanks the four
			// labels.
			StatFs stat = new StatFs(storagePath);
			long totalBytes = stat.getTotalBytes();
			long availableBytes = stat.getAvailableBytes();
			long usedBytes = totalBytes - availableBytes;
			// Used space is clamped at zero in case available exceeds total.
			if (usedBytes < 0) {
				usedBytes = 0;
			}
			Context storageContext = getContext();
			// Without a context, the labels and progress bar keep their layout defaults rather
			// than being blanked.
			if (storageContext != null) {
				String usedFormatted = Formatter.formatFileSize(storageContext, usedBytes);
				usedFormatted.getClass();
				String freeFormatted = Formatter.formatFileSize(storageContext, availableBytes);
				freeFormatted.getClass();
				String totalFormatted = Formatter.formatFileSize(storageContext, totalBytes);
				totalFormatted.getClass();
				String capsuleText = getString(R.string.home_storage_capsule_format, usedFormatted, totalFormatted);
				capsule.setText(capsuleText);
				totalText.setText(getString(R.string.home_storage_total_format, totalFormatted));
				usedText.setText(getString(R.string.home_storage_used_format, usedFormatted));
				freeText.setText(getString(R.string.home_storage_free_format, freeFormatted));
				float ratio;
				// Example: total 128 GB with 32 GB available gives 96/128 = 0.75. A zero total
				// yields 0 instead of dividing by zero.
				if (totalBytes > 0) {
					ratio = (float)usedBytes / (float)totalBytes;
				} else {
					ratio = 0.0F;
				}
				float usageRatio = ratio;
				float clampedRatio;
				// The ratio is clamped to [0, 1] before it drives the fill.
				if (usageRatio < 0) {
					clampedRatio = 0F;
				} else {
					clampedRatio = 1;
					if (usageRatio <= 1) {
						clampedRatio = usageRatio;
					}
				}
				// Posted to the view's queue, so the fill is updated on a later pass of the main
				// loop rather than during this setup.
				progressFill.post(new ProgressUpdater(progressFill, clampedRatio, 1));
			}
		} catch (Exception e) {
			capsule.setText("");
			totalText.setText("");
			usedText.setText("");
			freeText.setText("");
		}

//		setup navigation listeners
		categoryMedia.setOnClickListener(new NavigationClickListener(this, 7));
		recycleBin.setOnClickListener(new NavigationClickListener(this, 8));

//		load network storages
		networkFilesContainer.getClass();
		networkFilesEmpty.getClass();
		// The rows are built again whenever the saved storages change, as after an edit screen saves or removes one.
		StorageRegistry.STORAGES.observe(getViewLifecycleOwner(), storages -> {
		// Old rows are cleared first, so each registry update replaces the list instead of
		// appending to it.
		networkFilesContainer.removeAllViews();
		Context context = getContext();
		if (context != null) {
			// Reads the registry's current value rather than the observer argument.
			Iterable allStorages = (List) CompatUtils.requireValue(StorageRegistry.STORAGES);
			List<Storage> networkStorages = new ArrayList<>();

			for (Object element : allStorages) {
				Storage storage = (Storage) element;
				// Only SMB, FTP, SFTP and WebDAV entries are listed; other storage kinds are
				// skipped.
				if (storage instanceof SmbServer ||
					storage instanceof FtpServer ||
					storage instanceof SftpServer ||
					storage instanceof WebDavServer) {
					networkStorages.add(storage);
				}
			}

			if (networkStorages.isEmpty()) {
				networkFilesEmpty.setVisibility(View.VISIBLE);
			} else {
				networkFilesEmpty.setVisibility(View.GONE);

				for (Storage storage : networkStorages) {
					View item = LayoutInflater.from(context).inflate(R.layout.home_network_storage_item, networkFilesContainer, false);
					ImageView icon = item.findViewById(R.id.networkStorageIcon);
					TextView name = item.findViewById(R.id.networkStorageName);
					TextView desc = item.findViewById(R.id.networkStorageDescription);
					icon.setImageResource(storage.getIconRes());
					name.setText(storage.getName(context));
					String description = storage.getDescription();
					// An empty description leaves the row's description view at its layout default
					// visibility.
					if (description.length() > 0) {
						desc.setText(description);
						desc.setVisibility(View.VISIBLE);
					}

					item.setOnClickListener(new ThumbnailClickListener(5, storage, this));
					// A long press opens the storage's edit screen, where it can be changed or removed.
					item.setOnLongClickListener(v -> {
						// The storage is cast to ServerStorage; a network type that is not one
						// would throw ClassCastException here.
						startActivity(com.mengniu.files.storage.EditServerActivity.editIntent(context, (com.mengniu.files.storage.ServerStorage) storage));
						return true;
					});
					networkFilesContainer.addView(item);
				}
			}
		}
		});

		view.findViewById(R.id.addStorageButton).setOnClickListener(
				v -> com.mengniu.files.storage.EditServerActivity.showAddStorageDialog(v.getContext()));

//		setup screenshots shortcut
		View screenshotsButton = view.findViewById(R.id.screenshotsShortcutButton);
		TextView screenshotsName = view.findViewById(R.id.screenshotsShortcutName);
		screenshotsName.getClass();
		// Same label rule as onResume: a null or empty name clears the text.
		BookmarkDirectory screenshotsLink = getScreenshotsBookmark();
		String nameStr2;
		if ((nameStr2 = screenshotsLink.name) == null || nameStr2.length() == 0) {
			screenshotsName.setText(null);
		} else {
			screenshotsName.setText(nameStr2);
		}
		screenshotsButton.setOnClickListener(new NavigationClickListener(this, 0));
		screenshotsButton.setOnLongClickListener(new ScreenshotLongClickListener(1, this));
	}

	@Override
	public final ContentUri getCurrentDirectory() {
		// Always the fixed home directory, whatever folder was opened from here.
		return homeDirectory;
	}

	@Override
	public final void onFolderSelected(ContentUri directory) {
		// Selecting and opening a folder behave the same: close the drawer, then open the list
		// without search.
		directory.getClass();
		closeDrawer();
		openFileList(directory, false);
	}

	@Override
	public final void onFolderOpened(ContentUri directory) {
		directory.getClass();
		closeDrawer();
		openFileList(directory, false);
	}

	@Override
	public final void closeDrawer() {
		// The drawer slides in from the start edge, so it is closed with Gravity.START.
		if (drawerLayout != null) {
			drawerLayout.closeDrawer(Gravity.START);
		}
	}

	@Override
	public final void onPrepareNavigation(LifecycleOwner host, NavigationController controller) {
		// Points navigation at the home directory so the drawer's current folder matches this
		// screen.
		controller.setCurrentDirectory(homeDirectory);
	}

	/**
	 * Wraps the path in a VIEW intent, plus the search flag when requested, and passes it as
	 * FileListFragment args. The fragment is placed in the activity's content container through
	 * the parent manager and recorded on the back stack, so Back returns here. The shown callers
	 * always pass false.
	 */
	public final void openFileList(ContentUri contentUri, boolean startWithSearch) {
		Intent intent = new Intent("android.intent.action.VIEW");
		IntentHelper.putPath(intent, contentUri);
		if (startWithSearch) {
			intent.putExtra("com.mengniu.files.extra.START_WITH_SEARCH", true);
		}
		FileListFragment fragment = new FileListFragment();
		IntentHelper.putArgs(fragment, new FileListFragment.Args(intent), KotlinClassRegistry.getKotlinClass(FileListFragment.Args.class));
		FragmentManagerHost host = getParentFragmentManager();
		FragmentTransactionBuilder fb = new FragmentTransactionBuilder(host);
		fb.addOperation(android.R.id.content, fragment, null, 2);
		fb.addToBackStack(null);
		fb.commit();
	}

}
