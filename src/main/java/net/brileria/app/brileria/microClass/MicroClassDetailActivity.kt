/*
 * Detail screen with a toolbar whose back arrow finishes the activity. It loads a fixed remote
 * video path into the video view and starts playback as soon as the activity is created. onDestroy
 * stops playback after calling super.onDestroy, so the video does not keep playing once the screen
 * is gone.
 */
package net.brileria.app.brileria.microClass

import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar

import com.pili.pldroid.player.widget.PLVideoView

import net.brileria.app.brileria.R

class MicroClassDetailActivity : AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_micro_class_detail)

        findViewById<Toolbar>(R.id.toolbar).title = "微课"
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        val mUri = Uri.parse("http://7xit58.com1.z0.glb.clouddn.com/sample.mp4")

        // The path has to be set before start is called, because start plays whatever path the
        // view currently holds.
        findViewById<PLVideoView>(R.id.plVideoViewMicroClass).setVideoPath(mUri.toString())


        findViewById<PLVideoView>(R.id.plVideoViewMicroClass).start()
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<PLVideoView>(R.id.plVideoViewMicroClass).stopPlayback()
    }
}
