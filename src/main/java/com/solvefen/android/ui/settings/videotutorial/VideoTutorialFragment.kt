package com.solvefen.android.ui.settings.videotutorial

import android.view.View
import androidx.navigation.fragment.findNavController
import com.ct7ct7ct7.androidvimeoplayer.listeners.VimeoPlayerReadyListener
import com.ct7ct7ct7.androidvimeoplayer.model.TextTrack
import com.solvefen.presentation.databinding.FragmentVideoTutorialBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Matcher
import java.util.regex.Pattern

@AndroidEntryPoint
class VideoTutorialFragment :
    Hilt_VideoTutorialFragment<FragmentVideoTutorialBinding, VideoTutorialViewModel>() {

    companion object {
        /**
         * Group 1 holds the path segment after vimeo.com; find() lets the match sit anywhere in
         * the string.
         */
        private val VIMEO_PATTERN = Pattern.compile(
            "[http|https]+:\\/\\/(?:www\\.|)vimeo\\.com\\/([a-zA-Z0-9_\\-]+)(&.+)?",
            Pattern.CASE_INSENSITIVE
        )
    }

    override fun getViewBinding(): FragmentVideoTutorialBinding =
        FragmentVideoTutorialBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<VideoTutorialViewModel> =
        VideoTutorialViewModel::class.java

    /**
     * Initializes the Vimeo player with the given numeric video id and
     * starts playback. Does nothing if the id is not a number.
     *
     * @param videoId the Vimeo video id
     */
    private fun cueVimeoVideo(videoId: String) {
        // Non-numeric ids, or ones beyond Int range, skip player setup with no error.
        videoId.toIntOrNull()?.run {

            // Registering the view lets it follow the fragment's lifecycle events.
            lifecycle.addObserver(binding.vimeoPlayerView)
            // Inside run, this is the parsed Int id.
            binding.vimeoPlayerView.initialize(false, this)
            val quality = binding.vimeoPlayerView.defaultOptions.quality

            binding.vimeoPlayerView.addReadyListener(object : VimeoPlayerReadyListener {
                override fun onReady(
                    title: String?,
                    duration: Float,
                    textTrackArray: Array<out TextTrack>?
                ) {
                    // Playback is requested again once the player reports it is ready.
                    binding.vimeoPlayerView.play()
                }

                override fun onInitFailed() {

                }
            })

            binding.vimeoPlayerView.play()
        }
    }

    /**
     * Parses a url and returns the Vimeo video id if one is found.
     * If not found, it returns null.
     *
     * @param videoUrl the url to parse
     * @return the video id, or null
     */
    private fun getVimeoVideoId(videoUrl: String): String? {
        var videoId: String? = null
        val matcher: Matcher = VIMEO_PATTERN.matcher(videoUrl)
        if (matcher.find()) {
            videoId = matcher.group(1)
        }
        return videoId
    }

    private fun setUpVideo() {
        // Called from setUpViews; returns early while the binding isn't available.
        if (isViewBindingInitialised().not())
            return

        val videoId: String? = getVimeoVideoId("https://vimeo.com/506561077")
        // Past this check the compiler treats videoId as a non-null String.
        if (videoId.isNullOrBlank())
            return

        cueVimeoVideo(videoId)
    }

    override fun observeData() {
        super.observeData()
        binding.dismissPopUp.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.back.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun setUpViews() {
        super.setUpViews()
        setUpVideo()
    }
}
