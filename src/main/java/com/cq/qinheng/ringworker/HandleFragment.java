/*
 * Shows a fixed list of eight labelled thumbnails in a ListView and opens VideoActivity when any
 * row is tapped. The constructor fills the row data once per instance. onCreateView inflates the
 * layout and passes it to initView, which binds that data through a SimpleAdapter and attaches the
 * click handler. Because the list belongs to the instance, a recreated view reuses the same rows.
 */
package com.cq.qinheng.ringworker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class HandleFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";
    private ListView listView_content;
    private SimpleAdapter adapter;
    /**
     * Row maps keyed by "content" (label text) and "pic" (a mipmap resource id); the list order is
     * the display order.
     */
    private List<Map<String, Object>> data = new LinkedList<>();

    public static Fragment newInstance(int sectionNumber) {
        HandleFragment fragment = new HandleFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rows are built here rather than in onCreateView, so they are created once per instance and
     * not appended again each time the view is recreated.
     */
    public HandleFragment() {
        Map<String,Object> map = new ArrayMap<>();
        map.put("content", "样板视频1");
        map.put("pic", R.mipmap.model7);
        data.add(map);

        map = new ArrayMap<>();
        map.put("content", "样板视频2");
        map.put("pic", R.mipmap.model3);
        data.add(map);

        map = new ArrayMap<>();
        map.put("content", "样板视频3");
        map.put("pic", R.mipmap.model6);
        data.add(map);

        map = new ArrayMap<>();
        map.put("content", "样板视频4");
        map.put("pic", R.mipmap.model4);
        data.add(map);

        map = new ArrayMap<>();
        map.put("content", "样板视频5");
        map.put("pic", R.mipmap.model2);
        data.add(map);

        map = new ArrayMap<>();
        map.put("content", "样板视频6");
        map.put("pic", R.mipmap.model5);
        data.add(map);

        map = new ArrayMap<>();
        map.put("content", "样板视频7");
        map.put("pic", R.mipmap.model1);
        data.add(map);

        map = new ArrayMap<>();
        map.put("content", "样板视频8");
        map.put("pic", R.mipmap.model0);
        data.add(map);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_handle, container, false);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        listView_content = rootView.findViewById(R.id.listview_content);
        // The key array and id array pair by index: "content" fills R.id.content and "pic" fills
        // R.id.imageView, so reordering one array without the other swaps the bindings.
        adapter = new SimpleAdapter(getContext(), data, R.layout.gridniew_home_item, new String[]{"content", "pic"}, new int[]{R.id.content, R.id.imageView});
        listView_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position and id are ignored, so every row opens the same activity with no
                // extras.
                startActivity(new Intent(getContext(), VideoActivity.class));
            }
        });
        listView_content.setAdapter(adapter);
    }
}
