package com.yourcompany.magazineapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

/**
 * Shows the pages as a grid of thumbnails and returns the tapped page in the "page" extra.
 */
public class PagesThumbsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pages_thumbs);
        //Page numbers, one cell each
        Integer[] pages = new Integer[ViewerAdapter.countPages(this)];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = i + 1;
        }
        GridView gridView = findViewById(R.id.grid);
        //Each cell shows the thumbnail with its page number under it
        gridView.setAdapter(new ArrayAdapter<Integer>(this, R.layout.page_thumb, R.id.page_number, pages));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //Hand the 1-based page back to the viewer
                setResult(RESULT_OK, new Intent().putExtra("page", position + 1));
                finish();
            }
        });
    }
}
