/*
 * Runs one of several unrelated background jobs from call(), choosing it by kind and casting
 * payload to the type that job needs. Kinds 0, 3 and 5 hash a file, list a directory or search a
 * tree, and report the result or error through their payload's complete or publish method before
 * returning Unit. The other kinds return their result directly: a resolved host address, a
 * crash-marker check, a configuration value, fetched crash-reporting settings, or a root check of
 * a started shell process.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.mengniu.files.file.FileItem;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

import java8.nio.file.DirectoryIteratorException;
import java8.nio.file.DirectoryStream;

import kotlin.Unit;

public final class TaskDispatcher implements Callable {
   /**
    * Each kind expects its own payload type, and a mismatch fails with ClassCastException in
    * call().
    */
   public final int kind;
   public final Object payload;

   public TaskDispatcher(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final Object call() throws IOException {
      switch (this.kind) {
      case 0:
         HashTask task = (HashTask)this.payload;
         TaskState state;
         try {
            EntryList entries = ChecksumEntry.VALUES;
            // LinkedHashMap keeps the order of ChecksumEntry.VALUES, so the resulting table lists
            // the hashes in that same order.
            Map<ChecksumEntry, MessageDigest> digests = new LinkedHashMap();
            for (ChecksumEntry entry : entries) {
               digests.put(entry, entry.newDigest());
            }
            PathInputStream inputStream = FileIo.newInputStream(task.file);
            try {
               // The file is read once and each chunk is fed to every digest. Example: a
               // 20000-byte file is read as 8192, 8192 and 3616 bytes, then -1.
               byte[] buffer = new byte[8192];
               while (true) {
                  int bytesRead = inputStream.read(buffer);
                  if (bytesRead == -1) {
                     break;
                  }
                  for (MessageDigest digest : digests.values()) {
                     digest.update(buffer, 0, bytesRead);
                  }
               }
            } catch (Throwable t) {
               // On failure the stream is closed with the original error kept, then the error is
               // rethrown; the normal path closes it after the loop.
               DrawableUtils.closeFinally(inputStream, t);
               throw t;
            }
            inputStream.close();
            Map<ChecksumEntry, String> hashes = new LinkedHashMap();
            for (Map.Entry<ChecksumEntry, MessageDigest> entry : digests.entrySet()) {
               byte[] hash = entry.getValue().digest();
               hashes.put(entry.getKey(), PermissionUtil.toHex(hash));
            }
            state = new TaskSuccess(new ChecksumTable(hashes));
         } catch (Exception e) {
            // Any exception, including I/O errors, is reported as a TaskFailure built from the
            // task's current state instead of leaving call().
            state = new TaskFailure(((TaskState) task.state()).getState(), e);
         }
         task.complete(state);
         return Unit.INSTANCE;
      case 1:
         InetAddress result = null;
         // Resolution failure throws UnknownHostException, which escapes call().
         InetAddress[] addresses = InetAddress.getAllByName((String) this.payload);
         // Prefer the first IPv4 address, otherwise take the first address
         for (InetAddress address : addresses) {
            if (address instanceof Inet4Address) {
               result = address;
               break;
            }
         }
         // Example: an IPv6 address followed by an IPv4 one yields the IPv4 one, and a list with
         // only IPv6 addresses yields its first entry.
         if (result == null) {
            if (addresses.length == 0) {
               throw new NoSuchElementException("Array is empty.");
            }
            result = addresses[0];
         }
         String hostAddress = result.getHostAddress();
         return hostAddress;
      case 2:
         // The result stays true when a crash marker file exists, and then the marker is deleted
         // so it is reported once. Without a marker, it is true only if a stored session id exists
         // and sessionChecker accepts it.
         boolean didCrash = true;

         CrashReportController checker = ((CrashCheckTask)this.payload).controller;
         CrashlyticsWorkers.ensureLoaded();
         CrashMarker marker = checker.marker;
         CrashFileStore store = (CrashFileStore) marker.fileStore;
         String markerName = (String) marker.markerName;
         if (!new File((File) store.filesDir, markerName).exists()) {
            String sessionId = checker.readSessionId();
            if (sessionId == null || !checker.sessionChecker.isValid(sessionId)) {
               didCrash = false;
            }
         } else {
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
               Log.v("FirebaseCrashlytics", "Found previous crash marker.", null);
            }
            new File((File) store.filesDir, markerName).delete();
         }
         return didCrash;
      case 3:
         BackgroundLoader loader = (BackgroundLoader) this.payload;
         TaskState load;
         try {
            // A listing entry that fails to load is printed and skipped, so one unreadable entry
            // does not fail the whole listing.
            DirectoryStream directoryStream = FileIo.newDirectoryStream(loader.source);
            try {
               List<FileItem> files = new ArrayList<>();
               for (ContentUri p : directoryStream) {
                  try {
                     FileItem file = FileItem.load(p);
                     files.add(file);
                  } catch (DirectoryIteratorException e) {
                     e.printStackTrace();
                  } catch (IOException ex) {
                     ex.printStackTrace();
                  }
               }
               load = new TaskSuccess(files);
            } catch (Throwable t) {
               // The directory stream is closed with the original error kept before that error is
               // rethrown.
               DrawableUtils.closeFinally(directoryStream, t);
               throw t;
            }
            directoryStream.close();
         } catch (Exception ex) {
            // A listing failure is published as a TaskFailure built from the loader's current
            // state.
            load = new TaskFailure(((TaskState) loader.current()).getState(), ex);
         }
         loader.publish(load);
         return Unit.INSTANCE;
      case 4:
         return ((MediaRangeCache) this.payload).config.get();
      case 5:
         SearchTask searchTask = (SearchTask) this.payload;
         List<ContentUri> results = new ArrayList<>();
         try {
            // The visitor adds each match to results, and the list is handed over only after the
            // walk ends; if the walk fails, those results are dropped and a TaskFailure is sent
            // instead.
            DispatchCallback visitor = new DispatchCallback(13, results, searchTask);
            ContentUri p = searchTask.file;
            String keyword = searchTask.pattern;
            Walker walker = (Walker) FileIo.getProvider(p);
            walker.walk(p, keyword, 500L, visitor);
            searchTask.complete(new TaskSuccess(results));
         } catch (Exception e) {
            searchTask.complete(new TaskFailure(((TaskState) searchTask.state()).getState(), e));
         }
         return Unit.INSTANCE;
      case 6:
         SettingsRequest request = (SettingsRequest) ((SettingsRequestTask) this.payload).target;
         SettingsFetcher settingsFetcher = (SettingsFetcher) request.fetcher;
         InstallIds installIds = (InstallIds) request.params;
         String settingsUrl = settingsFetcher.url;
         CrashlyticsWorkers.checkBlockingThread();
         Object response = null;
         try {
            // Query parameters and headers are built from the install ids before the GET request
            // is made.
            Map<String, String> requestParams = SettingsFetcher.buildQueryParams(installIds);
            HttpGetRequest httpRequest = new HttpGetRequest(settingsUrl, requestParams);
            httpRequest.setHeader("User-Agent", "Crashlytics Android SDK/20.0.4");
            httpRequest.setHeader("X-CRASHLYTICS-DEVELOPER-TOKEN", "470fa2b4ae81cd56ecbcda9735803434cec591fa");
            SettingsFetcher.applyHeaders(httpRequest, installIds);
            String requestMessage = "Requesting settings from ".concat(settingsUrl);
            // Each message is logged only when its level is enabled for the FirebaseCrashlytics
            // tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
               Log.d("FirebaseCrashlytics", requestMessage, null);
            }
            String paramMessage = "Settings query params were: " + requestParams;
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
               Log.v("FirebaseCrashlytics", paramMessage, null);
            }
            HttpResult httpResponse = httpRequest.build();
            response = settingsFetcher.parse(httpResponse);
         } catch (IOException ex) {
            Log.e("FirebaseCrashlytics", "Settings request failed.", ex);
         }
         return response;
      default:
         com.topjohnwu.superuser.internal.a proc = (com.topjohnwu.superuser.internal.a) this.payload;
         OutputStream outputStream = proc.stdin;
         ShellInputStream inputStream = proc.stdout;
         try {
            // exitValue() throws IllegalThreadStateException while the process is still running,
            // so reaching the next line means the process has already exited, and the catch block
            // is the normal path.
            proc.process.exitValue();
            throw new IOException("Created process has terminated");
         } catch (IllegalThreadStateException stillRunning) {
            boolean isRoot = false;
            StreamUtil.closeQuietly(inputStream);
            StreamUtil.closeQuietly(proc.stderr);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            try {
               // An echoed marker must come back on stdout to show that written lines run as shell
               // commands; otherwise IOException is thrown.
               outputStream.write("echo SHELL_TEST\n".getBytes(StandardCharsets.UTF_8));
               outputStream.flush();
               String line = reader.readLine();
               if (!TextUtils.isEmpty(line) && line.contains("SHELL_TEST")) {
                  outputStream.write("id\n".getBytes(StandardCharsets.UTF_8));
                  outputStream.flush();
                  line = reader.readLine();
                  // Output containing uid=0 means the shell runs as root; AppUtils.rootState is
                  // set to 2 under the AppUtils class lock.
                  if (!TextUtils.isEmpty(line) && line.contains("uid=0")) {
                     synchronized (AppUtils.class) {
                        AppUtils.rootState = 2;
                     }
                     isRoot = true;
                  }
                  if (isRoot) {
                     // Quote the working directory for the shell's cd command
                     String pwd = System.getProperty("user.dir");
                     StringBuilder pwdBuilder = new StringBuilder();
                     pwdBuilder.append("'");
                     int length = pwd.length();
                     for (int i = 0; i < length; i = i + 1) {
                        char c = pwd.charAt(i);
                        // Each embedded quote closes the quoted text, adds an escaped quote and
                        // reopens it, so /data/it's becomes '/data/it'\''s'.
                        if (c == '\'') {
                           pwdBuilder.append("'\\''");
                        } else {
                           pwdBuilder.append(c);
                        }
                     }
                     pwdBuilder.append("'");
                     pwd = pwdBuilder.toString();
                     outputStream.write(("cd " + pwd + "\n").getBytes(StandardCharsets.UTF_8));
                     outputStream.flush();
                  }
               } else {
                  throw new IOException("Created process is not a shell");
               }
            } catch (Throwable e) {
               // The reader is closed on any failure, with a close error attached as suppressed,
               // and then the original error is rethrown.
               try {
                  reader.close();
               } catch (Throwable e2) {
                  e.addSuppressed(e2);
               }
               throw e;
            }
            reader.close();
            // Returns 1 for a root shell and 0 for a shell without root.
            return isRoot ? 1 : 0;
         }
      }
   }
}
