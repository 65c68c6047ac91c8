/*
 * Screen listing the quotes of one batch. newIntent stores the batch number as an extra. onCreate
 * sets up the toolbar, then hosts a QuoteBatchFragment built from that number. The overridden
 * setTitle sends any title to the toolbar's text view.
 */
package com.rallato.soundboard.quote.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.rallato.k.R.id as AppIds
import app.extensions.transact
import app.quote.ui.fragment.QuoteBatchFragment
import com.rallato.k.R
import com.rallato.soundboard.base.ui.BaseActivity

class BatchQuoteListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_batch_quotes)

        setSupportActionBar(findViewById(AppIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Assigning title goes through the overridden setTitle, which looks up the toolbarTitle
        // view, so this has to run after setContentView.
        title = getString(R.string.new_quotes)

        supportFragmentManager.transact {
            // When the intent has no batch extra, the fragment receives -1.
            val batchNumber = intent.getIntExtra(BATCH_NUMBER_ARG, -1)

            replace(
                R.id.batchFragment,
                QuoteBatchFragment.newInstance(
                    batchNumber = batchNumber
                )
            )
        }
    }

    // The title is shown in the toolbar's own text view instead of the default title.
    override fun setTitle(title: CharSequence?) {
        // Clearing the inherited title keeps the action bar from showing the text a second time
        // beside the custom view.
        super.setTitle("")
        findViewById<TextView>(AppIds.toolbarTitle).text = title
    }

    companion object {
        private val BATCH_NUMBER_ARG = "BATCH_NUMBER_ARG"

        fun newIntent(context: Context, batchNumber: Int): Intent {
            val intent = Intent(context, BatchQuoteListActivity::class.java)
            intent.putExtra(BATCH_NUMBER_ARG, batchNumber)
            return intent
        }
    }
}
