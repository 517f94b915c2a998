/*
 * Binds a list of Stock rows into a RecyclerView whose row layout, holder fields and behaviour
 * depend on which of three activities the adapter's context is. On the progress screen rows are
 * display-only. On the species-update and distribution screens a tap opens a dialog whose Save
 * replaces the row in the list, appends JSON-like fragments for it to updatedStock and broadcasts
 * the accumulated list locally; a long press offers to delete the row. The constructor keeps the
 * caller's list by reference, so the activity sees every replace and remove made here.
 */
package com.ixnonex.nurserymodule.model;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnonex.nurserymodule.NurseryDistributionActivity;
import com.ixnonex.nurserymodule.NurseryProgressActivity;
import com.ixnonex.nurserymodule.NurserySpeciesUpInActivity;
import com.ixnonex.nurserymodule.R;

import java.util.ArrayList;
import java.util.List;

public class StockAdapter extends RecyclerView.Adapter<StockAdapter.ViewHolder> {
    /**
     * Last row bound; each onBindViewHolder overwrites it, so the listeners read their values from
     * the holder's views rather than from this field.
     */
    Stock item;
    private View view;
    private Context context;
    private ArrayList<Stock> stocks;
    /**
     * Stays null until onCreateViewHolder runs for the species-update or distribution screen, and
     * each such call replaces it with a new empty list, so it holds fragments from saves made
     * since the most recent holder was created.
     */
    public List<String> updatedStock;

    public StockAdapter(Context context, ArrayList<Stock> stocks) {
        this.context = context;
        // Assigned by reference, so set and remove below change the same list the caller holds.
        this.stocks = stocks;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // Exact class comparison, so an activity subclass matches no branch; the ViewHolder
        // constructor and onBindViewHolder repeat the same three tests and must stay in step with
        // this one.
        if (context.getClass().equals(NurseryProgressActivity.class)) {
            parent = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_listviewp, parent, false);

        } else if (context.getClass().equals(NurserySpeciesUpInActivity.class)) {
            updatedStock = new ArrayList<>();
            parent = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_listviewsui, parent, false);


        } else if (context.getClass().equals(NurseryDistributionActivity.class)) {
            updatedStock = new ArrayList<>();
            parent = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_listview, parent, false);
        }
        // The inflated row has replaced parent by now, so the holder wraps the row rather than the
        // RecyclerView.
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The bind index is also captured by the listeners below as a fallback position.
        item = stocks.get(position);

        if (context.getClass().equals(NurseryProgressActivity.class)) {

            // Progress rows show four fields and get no click listeners.
            holder.pstklsttyp.setText(item.getStock_type());
            holder.pstklstsiz.setText(item.getStock_size());
            holder.pstklstspecies.setText(item.getStock_species());
            holder.pstklstpcnt.setText(item.getStock_plntcnt());

        } else if (context.getClass().equals(NurserySpeciesUpInActivity.class)) {

            holder.sstklstid.setText(item.getStock_id());
            holder.sstklsttyp.setText(item.getStock_type());
            holder.sstklstsiz.setText(item.getStock_size());
            holder.sstklstspecies.setText(item.getStock_species());
            holder.sstklstpcnt.setText(item.getStock_plntcnt());
            holder.sstklstphgt.setText(item.getStock_plnthgt());

            // A tap opens an edit dialog seeded from the row; only the height, chosen from a
            // spinner, can change.
            holder.sstkllstp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.update_lyout);

                    TextView tvstkid = dialog.findViewById(R.id.textView);
                    TextView tvstktype = dialog.findViewById(R.id.textView1);
                    TextView tvstksize = dialog.findViewById(R.id.textView2);
                    TextView tvstkspecies = dialog.findViewById(R.id.textView3);
                    TextView tvstkplntcnt = dialog.findViewById(R.id.textView4);
                    Spinner etstkhgt = dialog.findViewById(R.id.editTextHeight);
                    Button button = dialog.findViewById(R.id.btnupAction);

                    // Seeded from the row's TextViews, not from the Stock object, so the dialog
                    // shows exactly what is on screen.
                    tvstkid.setText(holder.sstklstid.getText().toString());
                    tvstktype.setText(holder.sstklsttyp.getText().toString());
                    tvstksize.setText(holder.sstklstsiz.getText().toString());
                    tvstkspecies.setText(holder.sstklstspecies.getText().toString());
                    tvstkplntcnt.setText(holder.sstklstpcnt.getText().toString());
                    // Height starts at the spinner's first option on every open, not at the row's
                    // current height.
                    etstkhgt.setSelection(0);

                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Read when Save is pressed; apart from the height these are the
                            // seeded texts, trimmed.
                            String stkid = tvstkid.getText().toString().trim();
                            String stktype = tvstktype.getText().toString().trim();
                            String stksize = tvstksize.getText().toString().trim();
                            String stkspecies = tvstkspecies.getText().toString().trim();
                            String stkplntcnt = tvstkplntcnt.getText().toString().trim();
                            String stkphgt = etstkhgt.getSelectedItem().toString().trim();

                            // Rows may have shifted after a delete, so use the holder's current position
                            int currentPosition = holder.getAdapterPosition();
                            // getAdapterPosition returns NO_POSITION once the holder is no longer
                            // tied to an adapter row; the index from the bind is used then.
                            if (currentPosition == RecyclerView.NO_POSITION) {
                                currentPosition = position;
                            }

                            // Update the stock data with the new height
                            Stock updatedItem = new Stock(stkid, stktype, stksize, stkspecies, stkplntcnt, stkphgt);

                            // Replaces the row object; its stock_plntdist is null because the
                            // six-argument constructor is used.
                            stocks.set(currentPosition, updatedItem);
                            // Each save adds six fragments that form one object only once joined.
                            // List.toString later joins them with comma-space and wraps the list
                            // in brackets. For example, id 7, Poly Bag, size 4x6, Teak, 100 plants
                            // and height 30cm give [{"id":"7", "data":{"polybag":{"name":"Poly
                            // Bag", "size":["4x6"], "speciesnames":["Teak"], "noofplants":["100"],
                            // "height":["30cm"]}}}].
                            updatedStock.add("{\"id\":\"" + stkid + "\"");

                            // Maps the displayed type to a key; any other type leaves the key
                            // empty, producing "":{"name":...} in the data object.
                            String propertyName = "";
                            if (stktype.equals("Poly Bag")) {
                                propertyName = "polybag";
                            } else if (stktype.equals("Root Trainer")) {
                                propertyName = "roottrainer";
                            } else if (stktype.equals("Stumps")) {
                                propertyName = "stumps";
                            }
                            updatedStock.add("\"data\":{\"" + propertyName + "\":{\"name\":\"" + stktype + "\"");
                            updatedStock.add("\"size\":[\"" + stksize + "\"]");
                            updatedStock.add("\"speciesnames\":[\"" + stkspecies + "\"]");
                            updatedStock.add("\"noofplants\":[\"" + stkplntcnt + "\"]");
                            updatedStock.add("\"height\":[\"" + stkphgt + "\"]}}}");
                            // Logs the whole accumulated list and its fragment count at error
                            // level.
                            Log.e("updatedstock", updatedStock.toString() + "\n" + updatedStock.size());
                            // Notify the adapter about the change
                            notifyItemChanged(currentPosition);

                            // Dismiss the dialog
                            dialog.dismiss();

                            // Sent through LocalBroadcastManager, so only receivers registered in
                            // this app for action speciesout get it, as one string under upstock;
                            // it carries every edit saved since updatedStock was last recreated,
                            // not just this one.
                            Intent intent = new Intent("speciesout");
                            intent.putExtra("upstock", String.valueOf(updatedStock));
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                        }
                    });

                    dialog.show();

                }
            });
            // A long press asks before deleting; returning true marks the press as consumed, so no
            // tap fires after it.
            holder.sstkllstp.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    new AlertDialog.Builder(context)
                            .setTitle("Delete Stock Data")
                            .setMessage("Do you want to delete this stock data?")
                            .setIcon(R.drawable.delete_forever_24)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The position is read when Yes is pressed, so the pressed row
                                    // is removed even if rows above it were deleted earlier, and
                                    // nothing is removed once the row has left the list.
                                    int currentPosition = holder.getAdapterPosition();
                                    if (currentPosition != RecyclerView.NO_POSITION) {
                                        stocks.remove(currentPosition);
                                        // notifyItemRemoved shifts later rows up, which is why
                                        // every listener here looks up the holder's position again
                                        // instead of trusting the bind index.
                                        notifyItemRemoved(currentPosition);
                                    }
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    return;
                                }
                            }).show();
                    return true;
                }
            });

        } else if (context.getClass().equals(NurseryDistributionActivity.class)) {

            // Distribution rows show all seven fields, including the distributed count.
            holder.dstklstid.setText(item.getStock_id());
            holder.dstklsttyp.setText(item.getStock_type());
            holder.dstklstsiz.setText(item.getStock_size());
            holder.dstklstspecies.setText(item.getStock_species());
            holder.dstklstpcnt.setText(item.getStock_plntcnt());
            holder.dstklstphgt.setText(item.getStock_plnthgt());
            holder.dstklstpdist.setText(item.getStock_plntdist());

            // Same dialog flow as the species branch, but the height is fixed text and only the
            // distributed count, an EditText seeded with the row's current value, can change.
            holder.dstkllstp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.update_dlyout);

                    TextView dtvstkid = dialog.findViewById(R.id.dtextView);
                    TextView dtvstktype = dialog.findViewById(R.id.dtextView1);
                    TextView dtvstksize = dialog.findViewById(R.id.dtextView2);
                    TextView dtvstkspecies = dialog.findViewById(R.id.dtextView3);
                    TextView dtvstkplntcnt = dialog.findViewById(R.id.dtextView4);
                    TextView dtvstkhgt = dialog.findViewById(R.id.dtextView5);
                    EditText detplntdst = dialog.findViewById(R.id.detView);
                    Button button = dialog.findViewById(R.id.dbtnupAction);

                    dtvstkid.setText(holder.dstklstid.getText().toString());
                    dtvstktype.setText(holder.dstklsttyp.getText().toString());
                    dtvstksize.setText(holder.dstklstsiz.getText().toString());
                    dtvstkspecies.setText(holder.dstklstspecies.getText().toString());
                    dtvstkplntcnt.setText(holder.dstklstpcnt.getText().toString());
                    dtvstkhgt.setText(holder.dstklstphgt.getText().toString());
                    detplntdst.setText(holder.dstklstpdist.getText().toString());


                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String stkid = dtvstkid.getText().toString().trim();
                            String stktype = dtvstktype.getText().toString().trim();
                            String stksize = dtvstksize.getText().toString().trim();
                            String stkspecies = dtvstkspecies.getText().toString().trim();
                            String stkplntcnt = dtvstkplntcnt.getText().toString().trim();
                            String stkphgt = dtvstkhgt.getText().toString().trim();
                            // Kept as the trimmed typed text; it is stored and sent as a string.
                            String stkplntdist = detplntdst.getText().toString().trim();

                            // Rows may have shifted after a delete, so use the holder's current position
                            int currentPosition = holder.getAdapterPosition();
                            if (currentPosition == RecyclerView.NO_POSITION) {
                                currentPosition = position;
                            }

                            // Update the stock data with the new distributed plant count
                            Stock updatedItem = new Stock(stkid, stktype, stksize, stkspecies, stkplntcnt, stkphgt, stkplntdist);
                            // The replacement row keeps all seven fields because the full
                            // constructor is used.
                            stocks.set(currentPosition, updatedItem);
                            // Seven fragments this time: the height fragment stays open and
                            // plant_distributed closes the three braces.
                            updatedStock.add("{\"id\":\"" + stkid + "\"");

                            String propertyName = "";
                            if (stktype.equals("Poly Bag")) {
                                propertyName = "polybag";
                            } else if (stktype.equals("Root Trainer")) {
                                propertyName = "roottrainer";
                            } else if (stktype.equals("Stumps")) {
                                propertyName = "stumps";
                            }
                            updatedStock.add("\"data\":{\"" + propertyName + "\":{\"name\":\"" + stktype + "\"");
                            updatedStock.add("\"size\":[\"" + stksize + "\"]");
                            updatedStock.add("\"speciesnames\":[\"" + stkspecies + "\"]");
                            updatedStock.add("\"noofplants\":[\"" + stkplntcnt + "\"]");
                            updatedStock.add("\"height\":[\"" + stkphgt + "\"]");
                            updatedStock.add("\"plant_distributed\":[\"" + stkplntdist + "\"]}}}");
                            Log.e("updatedst", updatedStock.toString() + "\n" + updatedStock.size());
                            // Notify the adapter about the change
                            notifyItemChanged(currentPosition);

                            // Dismiss the dialog
                            dialog.dismiss();

                            // Action distout keeps these updates apart from the species screen's
                            // speciesout; the extra key upstock is the same.
                            Intent intent = new Intent("distout");
                            intent.putExtra("upstock", String.valueOf(updatedStock));

                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                        }
                    });

                    dialog.show();

                }
            });
            holder.dstkllstp.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    new AlertDialog.Builder(context)
                            .setTitle("Delete Stock Data")
                            .setMessage("Do you want to delete this stock data?")
                            .setIcon(R.drawable.delete_forever_24)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Read when Yes is pressed, as in the species branch, so the
                                    // pressed row is the one removed and a row already gone
                                    // removes nothing.
                                    int currentPosition = holder.getAdapterPosition();
                                    if (currentPosition != RecyclerView.NO_POSITION) {
                                        stocks.remove(currentPosition);
                                        notifyItemRemoved(currentPosition);
                                    }
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    return;
                                }
                            }).show();
                    return true;
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Reads the shared list live, so replacements and removals made by the listeners count on
        // the next layout.
        return stocks.size();
    }

    /**
     * Holds view references for one of three row layouts; only the group matching the context's
     * activity is looked up, and the other two stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements AdapterView.OnItemClickListener {
        TextView pstklsttyp, pstklstsiz, pstklstspecies, pstklstpcnt;
        LinearLayout pstkllstp;
        TextView sstklstid, sstklsttyp, sstklstsiz, sstklstspecies, sstklstpcnt, sstklstphgt;
        LinearLayout sstkllstp;
        TextView dstklstid, dstklsttyp, dstklstsiz, dstklstspecies, dstklstpcnt, dstklstphgt, dstklstpdist;
        LinearLayout dstkllstp;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Each lookup runs on the row inflated by onCreateViewHolder for the same activity, so
            // these ids must exist in that layout.
            if (context.getClass().equals(NurseryProgressActivity.class)) {
                pstklsttyp = itemView.findViewById(R.id.pstocklisttype);
                pstklstsiz = itemView.findViewById(R.id.pstocklistsize);
                pstklstspecies = itemView.findViewById(R.id.pstocklistsn);
                pstklstpcnt = itemView.findViewById(R.id.pstocklistplntcnt);
                pstkllstp = itemView.findViewById(R.id.pstocklist);

            } else if (context.getClass().equals(NurserySpeciesUpInActivity.class)) {
                sstklstid = itemView.findViewById(R.id.sstocklistid);
                sstklsttyp = itemView.findViewById(R.id.sstocklisttype);
                sstklstsiz = itemView.findViewById(R.id.sstocklistsize);
                sstklstspecies = itemView.findViewById(R.id.sstocklistsn);
                sstklstpcnt = itemView.findViewById(R.id.sstocklistplntcnt);
                sstklstphgt = itemView.findViewById(R.id.sstocklistplnthgt);
                sstkllstp = itemView.findViewById(R.id.sstocklist);

            } else if (context.getClass().equals(NurseryDistributionActivity.class)) {
                dstklstid = itemView.findViewById(R.id.dstocklistid);
                dstklsttyp = itemView.findViewById(R.id.dstocklisttype);
                dstklstsiz = itemView.findViewById(R.id.dstocklistsize);
                dstklstspecies = itemView.findViewById(R.id.dstocklistsn);
                dstklstpcnt = itemView.findViewById(R.id.dstocklistplntcnt);
                dstklstphgt = itemView.findViewById(R.id.dstocklistplnthgt);
                dstklstpdist = itemView.findViewById(R.id.dstocklistplntdist);
                dstkllstp = itemView.findViewById(R.id.dstocklist);
            }

        }
        /**
         * Empties the adapter's list, which the caller also holds, and redraws every row.
         */
        public void clear() {
            stocks.clear();
            notifyDataSetChanged();
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }

        /**
         * Inserts at the front; the position argument is not read. notifyItemInserted(0) reports
         * one item, and the following notifyDataSetChanged rebinds every row however many were
         * added.
         */
        public void addAll(int position, List<Stock> stockList) {
            stocks.addAll(0, stockList);
            notifyItemInserted(0);
            notifyDataSetChanged();
        }
    }

}
