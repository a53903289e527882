/*
 * Holds the image, the three texts and the type of one security entry item, with an enum that
 * names each suggestion or tool an item can stand for.
 */
package com.ixnofen.wifi.ui.entity

import android.graphics.drawable.Drawable

data class SecurityEntryItemEntity(
        var securityImageRes: Drawable,
        var securityTitle: String,
        var securityContent: String,
        var securityActionText: String,
        var securityEntryItemType : SecurityEntryItemType,
) {

  enum class SecurityEntryItemType {
    SUGGEST_FIREWALL,
    SUGGEST_LOCKER,
    SUGGEST_STORAGE,
    SUGGEST_APP_LIST,
    SUGGEST_OVRELAY,
    SUGGEST_NOTI,
    SUGGEST_OPS,
    SUGGEST_AUTO_START,
    USE_WX,
    USE_PIC,
    USE_RUBBISH,
    USE_APP_MANAGER,
    USE_GAME,
    USE_NOTI_CLEAN,
    USE_LOCKER
  }

  /**
   * Prints the image and the three text fields only, so securityEntryItemType is left out of the
   * result.
   */
  override fun toString(): String {
    return "SecurityEntryItemUiModel{" +
            "securityImageRes=" + securityImageRes +
            ", securityTitle='" + securityTitle + '\'' +
            ", securityContent='" + securityContent + '\'' +
            ", securityActionText='" + securityActionText + '\'' +
            '}'
  }
}
