/*
 * Shows a web page whose address arrives in the "url" intent extra, covered by a blocking progress
 * dialog until the page finishes. onCreate inflates the layout, shows the loader, reads the extra
 * into finalURL and calls loadWebView. That method enables JavaScript and images, sets
 * mixed-content handling, loads the address and attaches a client whose onPageFinished dismisses
 * the loader. The nested dialog class draws the loader layout and shows its text only when a
 * message is given.
 */
package com.rennovo.sonicsmarterstvboxapp.activity;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.rennovo.sonicsmarterstvboxapp.R;
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityWebViewBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebViewActivity extends BaseActivity {
   @Nullable
   private ActivityWebViewBinding binding;
   @Nullable
   private String finalURL;
   @Nullable
   private WebViewActivity.CustomDialogProgressLoader progressDialog;

   @SuppressLint({"SetJavaScriptEnabled"})
   private final void loadWebView() {
      // With a null or empty address nothing is loaded, so no page finishes and the loader shown
      // in onCreate is never dismissed.
      if (this.finalURL != null) {
         CharSequence url = this.finalURL;
         if (url.length() != 0) {
            // Each step re-reads the binding and checks the view and settings for null, so a
            // missing view skips that one setting and does not crash.
            ActivityWebViewBinding binding = this.binding;
            if (binding != null) {
               WebView webView = binding.webview;
               if (webView != null) {
                  WebSettings settings = webView.getSettings();
                  if (settings != null) {
                     settings.setJavaScriptEnabled(true);
                  }
               }
            }

            binding = this.binding;
            if (binding != null) {
               WebView webView = binding.webview;
               if (webView != null) {
                  WebSettings settings = webView.getSettings();
                  if (settings != null) {
                     settings.setLoadsImagesAutomatically(true);
                  }
               }
            }

            binding = this.binding;
            if (binding != null) {
               WebView webView = binding.webview;
               if (webView != null) {
                  WebSettings settings = webView.getSettings();
                  if (settings != null) {
                     settings.setBlockNetworkImage(false);
                  }
               }
            }

            binding = this.binding;
            if (binding != null) {
               WebView webView = binding.webview;
               if (webView != null) {
                  WebSettings settings = webView.getSettings();
                  if (settings != null) {
                     // Compatibility mode blocks insecure scripts and frames on a secure page.
                     settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                  }
               }
            }

            binding = this.binding;
            if (binding != null) {
               WebView webView = binding.webview;
               if (webView != null) {
                  String pageUrl = this.finalURL;
                  Intrinsics.checkNotNull(pageUrl);
                  // The client that dismisses the loader is attached only after this call, in the
                  // block below.
                  webView.loadUrl(pageUrl);
               }
            }

            binding = this.binding;
            if (binding != null) {
               WebView webView = binding.webview;
               if (webView != null) {
                  // Hide the loader once the page has finished loading
                  webView.setWebViewClient(new WebViewClient() {
                     @Override
                     public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Fires for each finished page load, including later navigations;
                        // dismissProgressLoader does nothing once the loader is hidden.
                        WebViewActivity.this.dismissProgressLoader();
                     }
                  });
               }
            }

         }
      }
   }

   /**
    * Dismisses the loader only while it is showing. Any exception from dismiss is swallowed, so
    * calling this at any time never throws.
    */
   public final void dismissProgressLoader() {
      try {
         if (this.progressDialog != null) {
            CustomDialogProgressLoader dialog = this.progressDialog;
            if (dialog.isShowing()) {
               dialog = this.progressDialog;
               if (dialog != null) {
                  dialog.dismiss();
               }
            }
         }
      } catch (Exception e) {
      }

   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = ActivityWebViewBinding.inflate(this.getLayoutInflater());
      ActivityWebViewBinding binding = this.binding;
      this.setContentView(binding != null ? binding.getRoot() : null);
      // Called before the URL is read, so the loader is visible while the page starts loading. The
      // empty message leaves the layout's default text in place.
      this.showProgressLoader(this, "");
      if (this.getIntent() != null && this.getIntent().hasExtra("url")) {
         this.finalURL = this.getIntent().getStringExtra("url");
      }

      this.loadWebView();
   }

   /**
    * Each call builds a new dialog and overwrites progressDialog, so an earlier loader that is
    * still showing can no longer be dismissed through this field. Exceptions during setup are
    * swallowed.
    */
   public final void showProgressLoader(@NotNull Activity activity, @NotNull String message) {
      try {
         this.progressDialog = new CustomDialogProgressLoader(activity, message);
         CustomDialogProgressLoader dialog = this.progressDialog;
         if (dialog != null) {
            // Not cancelable and ignores outside touches, so only dismissProgressLoader closes it.
            dialog.setCancelable(false);
         }

         dialog = this.progressDialog;
         if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
         }

         dialog = this.progressDialog;
         if (dialog != null) {
            dialog.show();
         }

         dialog = this.progressDialog;
         if (dialog != null) {
            // Consume the back key so the loader cannot be dismissed
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
               @Override
               public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                  // Returning true consumes BACK, while other keys pass through.
                  return keyCode == KeyEvent.KEYCODE_BACK;
               }
            });
         }
      } catch (Exception e) {
      }

   }

   /**
    * Progress dialog that shows the custom_progress_loader layout with an optional message.
    */
   public static final class CustomDialogProgressLoader extends Dialog {
      @NotNull
      private final String message;

      public CustomDialogProgressLoader(@NotNull Activity c, @NotNull String message) {
         super(c);
         this.message = message;
      }

      @NotNull
      public final String getMessage() {
         return this.message;
      }

      @Override
      public void onCreate(@Nullable Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         this.setContentView(R.layout.custom_progress_loader);
         TextView tvProgressMessage = (TextView) this.findViewById(R.id.progress_message);
         // Both checks are true exactly when the message is non-empty: "" keeps the layout's own
         // text, and "Loading" replaces it.
         if (this.message.length() > 0 || !Intrinsics.areEqual(this.message, "")) {
            tvProgressMessage.setText(this.message);
         }

      }
   }
}
