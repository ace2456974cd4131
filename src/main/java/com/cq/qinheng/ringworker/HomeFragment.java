/*
 * Shows eight labelled thumbnails in a GridView, with images in model0 to model7 order, and opens
 * VideoActivity when any cell is tapped. The constructor builds the cell data once per fragment
 * instance. onCreateView inflates fragment_home, and initView binds that data through a
 * SimpleAdapter using the gridniew_home_item cell layout and attaches the click handler.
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
import android.widget.GridView;
import android.widget.SimpleAdapter;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class HomeFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";
    private SimpleAdapter adapter;
    /**
     * Cell maps with a "content" label and a "pic" mipmap id; the list order is the grid order,
     * filled row by row.
     */
    private List<Map<String, Object>> data = new LinkedList<>();

    public HomeFragment() {
        Map<String,Object> map = new ArrayMap<>();
        map.put("content", "样板视频1");
        map.put("pic", R.mipmap.model0);
        data.add(map);

        map = new ArrayMap<>();
        map.put("content", "样板视频2");
        map.put("pic", R.mipmap.model1);
        data.add(map);

        map = new ArrayMap<>();
        map.put("content", "样板视频3");
        map.put("pic", R.mipmap.model2);
        data.add(map);

        map = new ArrayMap<>();
        map.put("content", "样板视频4");
        map.put("pic", R.mipmap.model3);
        data.add(map);

        map = new ArrayMap<>();
        map.put("content", "样板视频5");
        map.put("pic", R.mipmap.model4);
        data.add(map);

        map = new ArrayMap<>();
        map.put("content", "样板视频6");
        map.put("pic", R.mipmap.model5);
        data.add(map);

        map = new ArrayMap<>();
        map.put("content", "样板视频7");
        map.put("pic", R.mipmap.model6);
        data.add(map);

        map = new ArrayMap<>();
        map.put("content", "样板视频8");
        map.put("pic", R.mipmap.model7);
        data.add(map);
    }

    /**
     * The section number goes into the arguments bundle, so it is kept when the framework
     * recreates the fragment.
     */
    public static Fragment newInstance(int sectionNumber) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        initView(rootView);

        return rootView;
    }

    private void initView(View rootView) {
        // Held in a local variable rather than a field, because only the adapter and listener need
        // it after this method.
        GridView gridView_home = rootView.findViewById(R.id.gridview_home);
        // Entries pair by index with the id array: "content" goes to R.id.content and "pic" (an
        // Integer resource id) goes to R.id.imageView.
        adapter = new SimpleAdapter(getContext(), data, R.layout.gridniew_home_item, new String[]{"content", "pic"}, new int[]{R.id.content, R.id.imageView});
        gridView_home.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every cell launches the same activity, and the tapped position is not passed on.
                startActivity(new Intent(getContext(), VideoActivity.class));
            }
        });
        gridView_home.setAdapter(adapter);
    }
}
