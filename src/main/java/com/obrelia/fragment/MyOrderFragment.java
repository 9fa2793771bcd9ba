/*
 * Lists the current user's messages in a pull-to-refresh view, fetched ten per page and turned
 * into DetailsInformationData rows. The first load clears the rows and asks for page 1; each pull
 * raises the page and appends the reply. Open swipe rows are tracked in one list shared with the
 * adapter and scroll listener, so opening or dragging a row closes the others.
 */
package com.obrelia.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.obrelia.R;
import com.obrelia.adapter.DetailsInformationAdapter;
import com.obrelia.data.DetailsInformationData;
import com.obrelia.efanyiApp;
import com.obrelia.http.HttpService;
import com.obrelia.http.bean.GetMessageListAppBean;
import com.obrelia.http.postbean.GetMessageListAppPostBean;
import com.obrelia.listener.SwipeViewOnScrollListener;
import com.obrelia.view.SwipeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragment extends Fragment implements SwipeView.OnSwipeStatusChangeListener, PullToRefreshBase.OnRefreshListener<ListView>
{
    private PullToRefreshListView listView;
    private DetailsInformationAdapter detailsInformationAdapter;
    /**
     * Rows currently swiped open; the adapter and scroll listener hold this same list object, so
     * it must be changed in place, not replaced.
     */
    private ArrayList<SwipeView> unClosedSwipeViews;
    private List<DetailsInformationData> detailsList;
    /**
     * Page last requested, starting at 1; pulls move it to 2, 3 and on, and a failed append steps
     * it back, e.g. from 3 to 2.
     */
    private int page=1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_all_order, container, false);
        this.listView = (PullToRefreshListView) view.findViewById(R.id.fragment_all_order_listView);
        listView.setOnRefreshListener(this);
        detailsList = new ArrayList<DetailsInformationData>();
        unClosedSwipeViews = new ArrayList<SwipeView>();
        // Both lists must exist before this call, because initData clears and fills detailsList.
        initData(true);
        return view;
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
    }
    private void initData(final boolean isClear)
    {
    	// Clears before the request is sent, so a failed reload still leaves detailsList empty.
    	if(isClear){
    		detailsList.clear();
    	}
    	HttpService.getMessageListApp(getActivity(), new ShowData<GetMessageListAppBean>(){
    		@Override
    		public void showData(GetMessageListAppBean t) {
    			if(t.isSuccess()){
    				for(int i=0;i<t.getData().size();i++){
    					DetailsInformationData data=new DetailsInformationData();
    					data.setId(t.getData().get(i).getMessageuserid());
    					data.setIsRead(t.getData().get(i).getIsread());
    					// Keeps the first ten characters, e.g. the yyyy-MM-dd part of a yyyy-MM-dd
    					// HH:mm:ss value; a shorter createtime throws
    					// StringIndexOutOfBoundsException.
    					data.setTime(t.getData().get(i).getCreatetime().substring(0,10));
    					data.setTitle(t.getData().get(i).getTitle());
    					data.setTypeComment(t.getData().get(i).getContent());
    					detailsList.add(data);
    				}
                    // A new adapter wraps the whole accumulated detailsList on each success, so
                    // earlier pages stay in the list above the new one.
                    detailsInformationAdapter = new DetailsInformationAdapter(MyOrderFragment.this, detailsList, unClosedSwipeViews);
    		        listView.setAdapter(detailsInformationAdapter);
    		        listView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
    		        listView.setOnScrollListener(new SwipeViewOnScrollListener(unClosedSwipeViews));
    		        detailsInformationAdapter.notifyDataSetChanged();
            		listView.onRefreshComplete();
    			}else{
    				Toast.makeText(getActivity(), t.getMsg(), Toast.LENGTH_SHORT).show();
    				// A page that failed to load is asked for again by the next pull.
    				if(!isClear) page--;
    				listView.onRefreshComplete();
    			}
    		}
    	}, new GetMessageListAppPostBean(efanyiApp.getApp().getUserID(),page,10));
    }
    
    @Override
    public void onClose(SwipeView swipeView)
    {
        this.unClosedSwipeViews.remove(swipeView);
    }

    @Override
    public void onOpen(SwipeView swipeView)
    {
        // A row already recorded is ignored; any other opening first closes the recorded rows,
        // then records this one.
        if (!this.unClosedSwipeViews.contains(swipeView))
        {
            closeAllSwipeView();
            this.unClosedSwipeViews.add(swipeView);
        }
    }

    @Override
    public void onSwiping(SwipeView swipeView)
    {
        if (!this.unClosedSwipeViews.contains(swipeView))
        {
            closeAllSwipeView();
        }
    }

    private void closeAllSwipeView()
    {
        for (SwipeView swipeView : this.unClosedSwipeViews)
        {
            swipeView.close();
        }
    }
    
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView)
    {
    	// 下拉时加载下一页
        page++;
        initData(false);
    }
    
}
