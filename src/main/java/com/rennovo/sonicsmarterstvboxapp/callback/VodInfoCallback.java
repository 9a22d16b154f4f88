/*
 * Models one movie's details reply as objects that Gson fills field by field. The top level splits
 * into Info and MovieData. Info holds the descriptive text plus nested Video and Audio stream
 * facts. MovieData holds the stream id, name and container. Every field is nullable and stays null
 * when its key is missing, so each level must be null-checked before the next is read. The only
 * logic is getMovie_image, which reaches through info, and two pairs of getters in Info that read
 * one field under two names.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/** Reply of player_api.php?action=get_vod_info: the movie details (info) and its stream (movie_data). */
public final class VodInfoCallback {
   /**
    * Null when the reply has no "info" object; getMovie_image then answers null.
    */
   @Expose
   @SerializedName("info")
   @Nullable
   private Info info;
   @Expose
   @SerializedName("movie_data")
   @Nullable
   private MovieData movie_data;

   @Nullable
   public final Info getInfo() {
      return this.info;
   }

   public final void setInfo(@Nullable Info info) {
      this.info = info;
   }

   @Nullable
   public final MovieData getMovie_data() {
      return this.movie_data;
   }

   public final void setMovie_data(@Nullable MovieData movie_data) {
      this.movie_data = movie_data;
   }

   /**
    * Reads info's movie_image, returning null instead of failing when info is null.
    */
   @Nullable
   public final String getMovie_image() {
      return this.info != null ? this.info.getMovie_image() : null;
   }

   /**
    * Static nested, so Gson builds it without an outer instance.
    */
   public static final class Info {
      @Expose
      @SerializedName("tmdb_id")
      @Nullable
      private String tmdb_id;
      @Expose
      @SerializedName("movie_image")
      @Nullable
      private String movie_image;
      /**
       * The key has no underscore ("releasedate"), unlike release_date in the token panel's reply.
       * getReleaseDate and getReleasedate both read this field.
       */
      @Expose
      @SerializedName("releasedate")
      @Nullable
      private String releasedate;
      @Expose
      @SerializedName("youtube_trailer")
      @Nullable
      private String youtubeTrailer;
      @Expose
      @SerializedName("director")
      @Nullable
      private String director;
      @Expose
      @SerializedName("cast")
      @Nullable
      private String cast;
      @Expose
      @SerializedName("plot")
      @Nullable
      private String plot;
      /**
       * A separate key from plot; nothing here falls back from one to the other.
       */
      @Expose
      @SerializedName("description")
      @Nullable
      private String description;
      @Expose
      @SerializedName("genre")
      @Nullable
      private String genre;
      @Expose
      @SerializedName("rating")
      @Nullable
      private String rating;
      /**
       * Text as sent. The numeric seconds come from a different key, into durationSec.
       */
      @Expose
      @SerializedName("duration")
      @Nullable
      private String duration;
      /**
       * An Integer: a bare number or numeric string parses, a missing key or null gives null, and
       * any other text fails the whole parse.
       */
      @Expose
      @SerializedName("duration_secs")
      @Nullable
      private Integer durationSec;
      @Expose
      @SerializedName("episode_run_time")
      @Nullable
      private String episode_run_time;
      /**
       * Text, not a boolean. Gson's String adapter keeps a JSON boolean or number as its text
       * form.
       */
      @Expose
      @SerializedName("is_adult")
      @Nullable
      private String is_adult;
      @Expose
      @SerializedName("added")
      @Nullable
      private String added;
      /**
       * Declared as a List, which Gson fills with an ArrayList; an empty array gives an empty
       * list, not null.
       */
      @Expose
      @SerializedName("backdrop_path")
      @Nullable
      private List<String> backdropPath;
      /**
       * Null when the reply has no video object, so callers of getVideo check it before reading
       * width or codec.
       */
      @Expose
      @SerializedName("video")
      @Nullable
      private Video video;
      @Expose
      @SerializedName("audio")
      @Nullable
      private Audio audio;

      @Nullable
      public final String getTmdb_id() {
         return this.tmdb_id;
      }

      public final void setTmdb_id(@Nullable String tmdb_id) {
         this.tmdb_id = tmdb_id;
      }

      @Nullable
      public final String getMovie_image() {
         return this.movie_image;
      }

      public final void setMovie_image(@Nullable String movie_image) {
         this.movie_image = movie_image;
      }

      /**
       * Reads the same field as getReleasedate: one value under two names, set only through
       * setReleasedate.
       */
      @Nullable
      public final String getReleaseDate() {
         return this.releasedate;
      }

      @Nullable
      public final String getReleasedate() {
         return this.releasedate;
      }

      public final void setReleasedate(@Nullable String releasedate) {
         this.releasedate = releasedate;
      }

      /**
       * Same field as getYoutubeTrailer under a second spelling; only setYoutubeTrailer writes it.
       */
      @Nullable
      public final String getYouTubeTrailer() {
         return this.youtubeTrailer;
      }

      @Nullable
      public final String getYoutubeTrailer() {
         return this.youtubeTrailer;
      }

      public final void setYoutubeTrailer(@Nullable String youtubeTrailer) {
         this.youtubeTrailer = youtubeTrailer;
      }

      @Nullable
      public final String getDirector() {
         return this.director;
      }

      public final void setDirector(@Nullable String director) {
         this.director = director;
      }

      @Nullable
      public final String getCast() {
         return this.cast;
      }

      public final void setCast(@Nullable String cast) {
         this.cast = cast;
      }

      @Nullable
      public final String getPlot() {
         return this.plot;
      }

      public final void setPlot(@Nullable String plot) {
         this.plot = plot;
      }

      @Nullable
      public final String getDescription() {
         return this.description;
      }

      public final void setDescription(@Nullable String description) {
         this.description = description;
      }

      @Nullable
      public final String getGenre() {
         return this.genre;
      }

      public final void setGenre(@Nullable String genre) {
         this.genre = genre;
      }

      @Nullable
      public final String getRating() {
         return this.rating;
      }

      public final void setRating(@Nullable String rating) {
         this.rating = rating;
      }

      @Nullable
      public final String getDuration() {
         return this.duration;
      }

      public final void setDuration(@Nullable String duration) {
         this.duration = duration;
      }

      @Nullable
      public final Integer getDurationSec() {
         return this.durationSec;
      }

      public final void setDurationSec(@Nullable Integer durationSec) {
         this.durationSec = durationSec;
      }

      @Nullable
      public final String getEpisode_run_time() {
         return this.episode_run_time;
      }

      public final void setEpisode_run_time(@Nullable String episode_run_time) {
         this.episode_run_time = episode_run_time;
      }

      @Nullable
      public final String getIs_adult() {
         return this.is_adult;
      }

      public final void setIs_adult(@Nullable String is_adult) {
         this.is_adult = is_adult;
      }

      @Nullable
      public final String getAdded() {
         return this.added;
      }

      public final void setAdded(@Nullable String added) {
         this.added = added;
      }

      @Nullable
      public final List<String> getBackdropPath() {
         return this.backdropPath;
      }

      public final void setBackdropPath(@Nullable List<String> backdropPath) {
         this.backdropPath = backdropPath;
      }

      @Nullable
      public final Video getVideo() {
         return this.video;
      }

      public final void setVideo(@Nullable Video video) {
         this.video = video;
      }

      @Nullable
      public final Audio getAudio() {
         return this.audio;
      }

      public final void setAudio(@Nullable Audio audio) {
         this.audio = audio;
      }

      /**
       * Static nested. width and coded_width are separate keys, so either can be null while the
       * other is set.
       */
      public static final class Video {
         @Expose
         @SerializedName("width")
         @Nullable
         private Integer width;
         @Expose
         @SerializedName("coded_width")
         @Nullable
         private Integer codedWidth;
         /**
          * The codec as the reply names it; Audio has its own field under the same key.
          */
         @Expose
         @SerializedName("codec_name")
         @Nullable
         private String codecName;

         @Nullable
         public final Integer getWidth() {
            return this.width;
         }

         public final void setWidth(@Nullable Integer width) {
            this.width = width;
         }

         @Nullable
         public final Integer getCodedWidth() {
            return this.codedWidth;
         }

         public final void setCodedWidth(@Nullable Integer codedWidth) {
            this.codedWidth = codedWidth;
         }

         @Nullable
         public final String getCodecName() {
            return this.codecName;
         }

         public final void setCodecName(@Nullable String codecName) {
            this.codecName = codecName;
         }
      }

      /**
       * Static nested; channels is numeric while bit_rate is kept as text.
       */
      public static final class Audio {
         @Expose
         @SerializedName("channel_layout")
         @Nullable
         private String channelLayout;
         @Expose
         @SerializedName("codec_name")
         @Nullable
         private String codecName;
         @Expose
         @SerializedName("channels")
         @Nullable
         private Integer channels;
         /**
          * Text, so a caller needing a number must parse it.
          */
         @Expose
         @SerializedName("bit_rate")
         @Nullable
         private String bitRate;

         @Nullable
         public final String getChannelLayout() {
            return this.channelLayout;
         }

         public final void setChannelLayout(@Nullable String channelLayout) {
            this.channelLayout = channelLayout;
         }

         @Nullable
         public final String getCodecName() {
            return this.codecName;
         }

         public final void setCodecName(@Nullable String codecName) {
            this.codecName = codecName;
         }

         @Nullable
         public final Integer getChannels() {
            return this.channels;
         }

         public final void setChannels(@Nullable Integer channels) {
            this.channels = channels;
         }

         @Nullable
         public final String getBitRate() {
            return this.bitRate;
         }

         public final void setBitRate(@Nullable String bitRate) {
            this.bitRate = bitRate;
         }
      }
   }

   /**
    * The stream part of the reply; static nested so Gson can create it.
    */
   public static final class MovieData {
      /**
       * A string even for a numeric id.
       */
      @Expose
      @SerializedName("stream_id")
      @Nullable
      private String streamID;
      @Expose
      @SerializedName("name")
      @Nullable
      private String name;
      @Expose
      @SerializedName("cover")
      @Nullable
      private String cover;
      /**
       * The extension exactly as sent; nothing here adds or strips a leading dot.
       */
      @Expose
      @SerializedName("container_extension")
      @Nullable
      private String containerExtension;
      @Expose
      @SerializedName("category_id")
      @Nullable
      private String categoryID;
      /**
       * An Integer here, while VodStreamsCallback keeps "num" as a String, so the two need
       * conversion to be compared.
       */
      @Expose
      @SerializedName("num")
      @Nullable
      private Integer num;
      /**
       * Text as sent; nothing here parses it into a time.
       */
      @Expose
      @SerializedName("last_modified")
      @Nullable
      private String lastModified;

      @Nullable
      public final String getStreamID() {
         return this.streamID;
      }

      public final void setStreamID(@Nullable String streamID) {
         this.streamID = streamID;
      }

      @Nullable
      public final String getName() {
         return this.name;
      }

      public final void setName(@Nullable String name) {
         this.name = name;
      }

      @Nullable
      public final String getCover() {
         return this.cover;
      }

      public final void setCover(@Nullable String cover) {
         this.cover = cover;
      }

      @Nullable
      public final String getContainerExtension() {
         return this.containerExtension;
      }

      public final void setContainerExtension(@Nullable String containerExtension) {
         this.containerExtension = containerExtension;
      }

      @Nullable
      public final String getCategoryID() {
         return this.categoryID;
      }

      public final void setCategoryID(@Nullable String categoryID) {
         this.categoryID = categoryID;
      }

      @Nullable
      public final Integer getNum() {
         return this.num;
      }

      public final void setNum(@Nullable Integer num) {
         this.num = num;
      }

      @Nullable
      public final String getLastModified() {
         return this.lastModified;
      }

      public final void setLastModified(@Nullable String lastModified) {
         this.lastModified = lastModified;
      }
   }
}
