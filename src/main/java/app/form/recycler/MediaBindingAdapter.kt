/*
 * Binds chip-in media rows and sets up the player each row needs. onBindBinding chooses by type
 * and service: pictures hide both players, YouTube videos use the embedded YouTube view, Vimeo
 * rows keep the preview image, and any other service gets an ExoPlayer prepared with the media URL
 * but kept hidden. configureVideo then shows a bound row's video and relies on that setup, such as
 * the player already attached to playerView. Rows detached from the window have their preview
 * player rewound and paused.
 */
package app.form.recycler

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import app.databinding.YoutubePlayerBinding
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import pl.dormevia.R
import pl.dormevia.api.model.chipin.Media
import pl.dormevia.model.chipinedit.ChipinMediaBinding
import unnamed.MediaClickListener

class MediaBindingAdapter(val activity: AppCompatActivity) :
	BindingRecyclerViewAdapter<ChipinMediaBinding>() {

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
		// The listener pauses video previews in rows that leave the window.
		recyclerView.addOnChildAttachStateChangeListener(MediaAttachStateListener())
	}


	override fun onBindBinding(
		binding: ViewDataBinding, bindingVariable: Int, layoutRes: Int,
		position: Int, item: ChipinMediaBinding
	) {

		val mediaItem = item

		// The code below reads binding.item!!, which relies on the super call having set the item
		// variable.
		super.onBindBinding(binding, bindingVariable, layoutRes, position, mediaItem)

		if (binding is YoutubePlayerBinding) {
			when (mediaItem.media.type) {
				Media.MediaType.Picture -> {
					binding.youTubePlayerView.setVisibility(View.GONE)
					binding.playerView.setVisibility(View.GONE)
				}
				Media.MediaType.Video -> {
					mediaItem.showImage.set(
						false
					)

					if (mediaItem.media.service == "youtube") {
						// A view whose tag is not 666 is registered with the activity lifecycle
						// and initialized with a listener for this row. A view tagged 666 reuses
						// its ready player instead.
						if (binding.youTubePlayerView.tag != 666) {
							activity.lifecycle.addObserver(binding.youTubePlayerView)

							val youtubePlayerView = binding.youTubePlayerView
							val playerListener = VideoPlayerListener(binding)
							// manual initialization is only allowed when automatic initialization is off
							if (youtubePlayerView.enableAutomaticInitialization) {
								throw IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false")
							}
							youtubePlayerView.initialize(playerListener, true)
						} else {
							// A recycled row keeps its ready player, which cues this item's video as on
							// its first ready.
							binding.youTubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
								override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) =
									VideoPlayerListener(binding).onReady(youTubePlayer)
							})
						}

						binding.youTubePlayerView.setVisibility(View.VISIBLE)
						binding.playerView.setVisibility(View.GONE)

					} else if (mediaItem.media.service == "vimeo") {

						binding.youTubePlayerView.setVisibility(View.GONE)
						binding.playerView.setVisibility(View.GONE)

						binding.item!!.showImage.set(
							true
						)

					} else {

						// A player is created only once for each PlayerView, and recycled rows
						// keep theirs and only get a new source below. Each creation registers an
						// observer that releases that player when the activity is destroyed.
						if (binding.playerView.player == null) {
							val factory = DefaultRenderersFactory(
								binding.root.context?.applicationContext,
								DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
							)
							// Create the player
							val player = ExoPlayerFactory.newSimpleInstance(
								binding.root.context,
								factory,
								DefaultTrackSelector(),
								DefaultLoadControl()
							)

							player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)

							binding.playerView.setPlayer(player)
							activity.lifecycle.addObserver(object : LifecycleObserver {
								@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
								fun releasePlayer() {
									player.release()
								}
							})
						}
						// The data source is built again on every bind, with a user agent made
						// from the package name, and prepare then loads this row's URL.
						val dataSourceFactory = DefaultDataSourceFactory(
							binding.root.context?.applicationContext,
							Util.getUserAgent(
								binding.root.context,
								binding.root.context?.packageName
							)
						)

						// This is the MediaSource representing the media to be played.
						val videoSource = ExtractorMediaSource.Factory(dataSourceFactory)
							.createMediaSource(Uri.parse(binding.item!!.media.url))

						// Prepare the player with the source.
						(binding.playerView.player as SimpleExoPlayer).prepare(videoSource)


						// hide youtube and the video preview
						binding.youTubePlayerView.setVisibility(View.GONE)
						// The player view stays hidden and the preview image shown until
						// configureVideo reveals and starts it.
						binding.playerView.setVisibility(View.GONE)

						binding.item!!.showImage.set(
							true
						)
					}
				}
			}

			// Clicks on the row and on the image go to the same listener class, told apart by the
			// first argument, 0 or 1.
			binding.root.setOnClickListener(
				MediaClickListener(0, this, binding)
			)
			binding.imageView.setOnClickListener(
				MediaClickListener(1, this, binding)
			)
		}
	}

	fun configureVideo(binding: YoutubePlayerBinding) {
		val item = binding.item

		when {
			// Non-video items return unchanged. YouTube only drops the image, because binding
			// already made its player view visible.
			item!!.media.type !== Media.MediaType.Video -> return
			item.media.service == "youtube" -> item.showImage.set(
				false
			)
			item.media.service == "vimeo" -> {

				val webView = binding.webView

				//specifying the web view using the settings
				val webSettings = webView.settings
				// JavaScript and DOM storage are on so the embedded iframe player can run, and
				// form data is not saved.
				webSettings.setJavaScriptEnabled(true)
				webView.settings.setAppCacheEnabled(true)
				webView.settings.setSaveFormData(false)
				webView.settings.setDomStorageEnabled(true)
				//using web view we will load Vimeo iFrame mode
				webView.loadData(
					"<html>\n" +
					"<head>\n" +
					"<style>\n" +
					"    body{margin:0}\n" +
					"    iframe{margin:0;width:100%}\n" +
					"    p{margin:10px}\n" +
					"</style>\n" +
					"</head>\n" +
					"<body><iframe src=\"http://player.vimeo.com/video/" + Uri.encode(item.media.videoId) + "?transparent=0\"" +
					" width=\"100%\" height=\"100%\" frameborder=\"0\" webkitallowfullscreen mozallowfullscreen allowfullscreen></iframe></body>" +
					"</html>",
					"text/html",
					"utf-8"
				)

				binding.item?.let {
					binding.item?.showImage?.set(
						false
					)
				}
			}
			else -> {
				item.showImage.set(
					false
				)

				// The player was attached and prepared during binding, so here it is only shown
				// and started.
				binding.playerView.setVisibility(View.VISIBLE)

				val player = binding.playerView.player
				player.setPlayWhenReady(true)
			}
		}
	}

	override fun onCreateBinding(
		inflater: LayoutInflater, layoutId: Int,
		viewGroup: ViewGroup
	): ViewDataBinding {

		val binding = super.onCreateBinding(inflater, layoutId, viewGroup)

		if (binding is YoutubePlayerBinding) {
		}

		return binding
	}


	class MediaAttachStateListener : RecyclerView.OnChildAttachStateChangeListener {
		override fun onChildViewAttachedToWindow(v: View) {

		}

		/**
		 * Only rows with a video_preview PlayerView that has a player are affected; the null-aware
		 * calls skip the rest. Rewinding to 0 and pausing means a returning row starts from the
		 * beginning.
		 */
		override fun onChildViewDetachedFromWindow(v: View) {
			val videoPreview = v.findViewById<PlayerView>(R.id.video_preview)
			videoPreview?.player?.seekTo(0L)
			videoPreview?.player?.setPlayWhenReady(false)
		}
	}
}
