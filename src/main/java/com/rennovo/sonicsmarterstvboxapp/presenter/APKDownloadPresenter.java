/*
 * Asks a remote service, through a Retrofit client from Common, for the latest app version and its
 * download link, then compares that version with the installed version code. checkApkVersion
 * builds a JSON body whose sc field is an MD5 digest of values joined by "*", and sends it
 * asynchronously. In the callback it either hands the link to the listener's startDownloading or
 * reports alreadyInstalled. The two constructor arguments are the only state, and both may be
 * null. Almost every outcome also passes the returned data, or null, to Common.setApkVersion.
 */
package com.rennovo.sonicsmarterstvboxapp.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import com.google.gson.JsonObject;

import android.content.Context;

import com.rennovo.sonicsmarterstvboxapp.callback.GetApkVersionCallback;
import com.rennovo.sonicsmarterstvboxapp.interfaces.OnAPKDownloadListener;
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst;
import com.rennovo.sonicsmarterstvboxapp.utils.Common;
import com.rennovo.sonicsmarterstvboxapp.webrequest.RetrofitPost;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jetbrains.annotations.Nullable;

/**
 * Holds only the values given to the constructor; each checkApkVersion call starts its own request
 * and keeps no result between calls.
 */
public final class APKDownloadPresenter {
    
    /**
     * Passed to every Common call here; it may be null, so those calls then receive null.
     */
    @Nullable
    private final Context context;
    /**
     * Every notification below checks this for null, so with a null listener the notifications are
     * skipped while setApkVersion still runs.
     */
    @Nullable
    private final OnAPKDownloadListener mDownloadListener;

    public APKDownloadPresenter(@Nullable Context context, @Nullable OnAPKDownloadListener downloadListener) {
        this.context = context;
        this.mDownloadListener=downloadListener;
    }

    public final void checkApkVersion(){
        // A null client skips the network request and goes to the final else branch, which reports
        // alreadyInstalled and passes null to setApkVersion.
        Retrofit retrofit = Common.INSTANCE.retrofitObjectFirebase(context);
        if(retrofit!=null) {
            RetrofitPost getDataService = (RetrofitPost) retrofit.create(RetrofitPost.class);

            Date c = new Date();
            // Only year and month are formatted (four-digit year, a dash, two-digit month), so the
            // value changes once a month; the same string goes into both the hash and the d field.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
            String formattedDate = df.format(c);
            // The return value is discarded; the number used below is read through
            // getRandomNumber() both in the hash and in the r field.
            Common.INSTANCE.GetRandomNumber();

            // Joins username, salt, random number and month with "*" in that order and hashes the
            // result; the salt is not added to the request body, only this digest and the other
            // parts.
            String scValStr = com.rennovo.sonicsmarterstvboxapp.utils.Common.INSTANCE.md5(AppConst.INSTANCE.getSBP_PANEL_API_USERNAME() + "*" + AppConst.INSTANCE.getSBP_PANEL_SALT() + "*" + com.rennovo.sonicsmarterstvboxapp.utils.Common.INSTANCE.getRandomNumber() + "*" + formattedDate);

            JsonObject params = new JsonObject();
            params.addProperty("a", AppConst.INSTANCE.getSBP_PANEL_API_USERNAME());
            params.addProperty("s", AppConst.INSTANCE.getSBP_PANEL_API_PASSWORD());

            params.addProperty("r", com.rennovo.sonicsmarterstvboxapp.utils.Common.INSTANCE.getRandomNumber());
            params.addProperty("d", formattedDate);
            params.addProperty("sc", scValStr);
            params.addProperty("action", AppConst.INSTANCE.getACTION_DOWNLOAD());


            // If getDownloadInfo returns null, nothing further happens: no listener call and no
            // setApkVersion.
            Call<GetApkVersionCallback> getCategoriesCall = getDataService.getDownloadInfo(params);


            if (getCategoriesCall != null) {
                // enqueue runs the request asynchronously, so checkApkVersion returns before
                // either callback method fires.
                getCategoriesCall.enqueue(new Callback<GetApkVersionCallback>() {
                    
                    @Override
                    public void onResponse(Call<GetApkVersionCallback> call, Response<GetApkVersionCallback> response) {
                        if (response.isSuccessful()) {

                            // A missing body or missing data skips the version comparison and goes
                            // to the else branch below, which reports alreadyInstalled.
                            if(response.body()!=null && response.body().getData()!=null) {

                                String appversion = "";
                                String downloadapklink = "";
                                int appversioncode = 0;
                                // These defaults stay in place when a getter returns null; an
                                // empty version string is then treated as up to date below.
                                try {
                                    GetApkVersionCallback.ApkVersionPreference data = response.body() != null ? response.body().getData() : null;
                                    appversion = data != null && data.getAppversion() != null ? data.getAppversion() : "";
                                    data = response.body() != null ? response.body().getData() : null;
                                    downloadapklink = data != null && data.getAppdownloadlink() != null ? data.getAppdownloadlink() : "";
                                    // The installed version code, compared as an int with the
                                    // server string once that string is parsed.
                                    appversioncode = Common.INSTANCE.getAppVersionCode(context).getVersionCode();
                                }catch (Exception e){
                                    // On any exception the strings keep whatever was assigned
                                    // before it, and the installed code is read again here.
                                    appversioncode = Common.INSTANCE.getAppVersionCode(context).getVersionCode();
                                }
                                
                                if(appversion.length() > 0) {
                                    // A version string containing a dot is not parsed as an
                                    // integer; it is stored and reported as alreadyInstalled.
                                    if (appversion.contains(".")) {
                                        //Invalid Version Error
                                        Common.INSTANCE.setApkVersion(
                                            context,
                                            response.body() != null ? response.body().getData() : null
                                        );
                                        if (mDownloadListener != null) {
                                            mDownloadListener.alreadyInstalled();
                                        }
                                    } else {
                                        //Server version is newer than the installed one: download it
                                        if (Integer.parseInt(appversion) > appversioncode) {
                                            // Example: server "25" and installed 24 gives 25 > 24,
                                            // so the data is stored and the link goes to
                                            // startDownloading; server "24" goes to the else
                                            // branch instead.
                                            Common.INSTANCE.setApkVersion(
                                                context,
                                                response.body() != null ? response.body().getData() : null
                                            );
                                            //Download APK
                                            if (mDownloadListener != null) {
                                                // The link may be empty if the server sent none; it
                                                // is passed on unchanged.
                                                mDownloadListener.startDownloading(downloadapklink);
                                            }
                                        } else {
                                            Common.INSTANCE.setApkVersion(
                                                context,
                                                response.body() != null ? response.body().getData() : null
                                            );
                                            //Checked With Server Already Installed Latest Version
                                            if (mDownloadListener != null) {
                                                mDownloadListener.alreadyInstalled();
                                            }
                                        }
                                    }
                                }else{
                                    //Checked With Server Already Installed Latest Version
                                    if (mDownloadListener != null) {
                                        mDownloadListener.alreadyInstalled();
                                    }
                                    Common.INSTANCE.setApkVersion(
                                        context,
                                        response.body() != null ? response.body().getData() : null
                                    );
                                }
                            }else{
                                //Checked With Server Already Installed Latest Version
                                Common.INSTANCE.setApkVersion(
                                    context,
                                    response.body() != null ? response.body().getData() : null
                                );
                                if (mDownloadListener != null) {
                                    mDownloadListener.alreadyInstalled();
                                }
                            }

                        }else{
                            //Error Handling
                            if (response.body() == null) {
                                //Treated as already up to date
                                if (mDownloadListener != null) {
                                    // Only an unsuccessful response with no body is handled; an
                                    // unsuccessful one that carries a body reaches neither the
                                    // listener nor setApkVersion.
                                    mDownloadListener.alreadyInstalled();
                                }
                                // The body is null on this path, so setApkVersion always receives
                                // null here.
                                Common.INSTANCE.setApkVersion(
                                    context,
                                    response.body() != null ? response.body().getData() : null
                                );
                            }
                        }
                    }
                    
                    // A network or conversion failure is reported the same way as being up to
                    // date, and setApkVersion receives null.
                    @Override
                    public void onFailure(Call<GetApkVersionCallback> call, Throwable t) {
                        //Request failed: treated as already up to date
                        if (mDownloadListener != null) {
                            mDownloadListener.alreadyInstalled();
                        }
                        Common.INSTANCE.setApkVersion(
                            context,
                            null
                        );
                    }
                });

            }
        }else{
            //No Retrofit instance: treated as already up to date
            if (mDownloadListener != null) {
                mDownloadListener.alreadyInstalled();
            }
            Common.INSTANCE.setApkVersion(
                context,
                null
            );
        }
    }
}
