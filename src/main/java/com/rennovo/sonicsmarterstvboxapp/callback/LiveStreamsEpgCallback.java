/*
 * Wraps the programme list of one channel. Gson fills the list from the "epg_listings" array, one
 * EpgListingPojo per element, and leaves it null when that key is absent.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import com.rennovo.sonicsmarterstvboxapp.pojo.EpgListingPojo;

import org.jetbrains.annotations.Nullable;

/** Reply of player_api.php?action=get_simple_data_table: the programme list of a channel. */
public final class LiveStreamsEpgCallback {
   @Expose
   @SerializedName("epg_listings")
   @Nullable
   private List<EpgListingPojo> epgListingPojos;

   /**
    * Returns the stored list itself, not a copy.
    */
   @Nullable
   public final List<EpgListingPojo> getEpgListingPojos() {
      return this.epgListingPojos;
   }

   public final void setEpgListingPojos(@Nullable List<EpgListingPojo> epgListingPojos) {
      this.epgListingPojos = epgListingPojos;
   }
}
