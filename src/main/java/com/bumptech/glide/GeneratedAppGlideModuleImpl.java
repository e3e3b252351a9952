package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dramevex.allwishes3dGif.utils.FrameGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Registers the app's Glide module, FrameGlideModule. Glide looks this class up by name; the
 * Android build has Glide's annotation processor write it, which this Maven build does not run,
 * so it is written here as the processor would.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final FrameGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new FrameGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }
}
