/*
 * Turns a list of Fotos into list rows. Each row is an ImageView that shows the item's bytes
 * decoded into a bitmap.
 */
package br.com.pribezo.gorgeousgirl;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * Shows each stored photo decoded from its PNG blob. The row layout is a single ImageView, and the
 * item id stays the position, which the click handlers of ListarFotosActivity rely on.
 */
public class FotosAdapter extends ArrayAdapter<Fotos> {

    private final int layout;

    public FotosAdapter(Context context, int layout, List<Fotos> fotos) {
        super(context, layout, fotos);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; otherwise the layout is inflated, and its root must
        // itself be an ImageView or the cast fails.
        ImageView imageView = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layout, parent, false));
        byte[] imagem = getItem(position).getImagem();
        // Decoding runs again on every call, and bytes that BitmapFactory can't decode give null,
        // which leaves the row empty.
        imageView.setImageBitmap(BitmapFactory.decodeByteArray(imagem, 0, imagem.length));
        return imageView;
    }
}
