/*
 * Opens the tapped item's app URL with an ACTION_VIEW intent. It picks the item by the holder's
 * current adapter position in the adapter's list. If no installed activity can handle that URL, it
 * shows a long toast instead.
 */
package app.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class TextStoreClickListener implements View.OnClickListener
{
    TextStoreClickListener(TextImageAdapter.TextImageViewHolder holder , TextImageAdapter ad_)
    {
        this.holder = holder;
        this.owner = ad_;
    }
    final TextImageAdapter.TextImageViewHolder holder;
    final TextImageAdapter owner;
    @Override
    public void onClick(View v) {


        try {
            // Uri.parse and startActivity run at tap time, so the URL used is the one stored at
            // that moment.
            owner.context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(owner.items.get(this.holder.getAdapterPosition()).getAppUrl())));
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(owner.context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }

    }
}
