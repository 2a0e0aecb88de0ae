/*
 * Opens the tapped item's app URL with an ACTION_VIEW intent. It picks the item by the holder's
 * current adapter position in the adapter's list. If no installed activity can handle the URL, it
 * shows a long toast instead.
 */
package app.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class TitledStoreClickListener implements View.OnClickListener
{
    TitledStoreClickListener(final TitledImageAdapter.TitledViewHolder holder , final TitledImageAdapter ad_)
    {
        this.holder = holder;
        this.ad = ad_;
    }
    final TitledImageAdapter.TitledViewHolder holder;
   final TitledImageAdapter ad;

    @Override
    public void onClick(View v) {
        try {
            // The position is read at tap time, so it follows the holder after rebinding.
            ad.context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(ad.items.get(this.holder.getAdapterPosition()).getAppUrl())));
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(ad.context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
