package com.elbevex.plice.widget.image;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 应用的 Glide 模块：GlideApp / GlideRequests / GlideRequest / GlideOptions 以它为准
 * （这些类与 com.bumptech.glide.GeneratedAppGlideModuleImpl 按 Glide 4.9.0 注解处理器生成的样式写在源码中）。
 */
@GlideModule
public final class PliceAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
