/*
 * Shows one shopping list's products as a paged list and lets the user open a product or remove it
 * from the list. The list id and name come from the fragment arguments. Each page request sends
 * the page number, page size, list id and the logged-in user's credentials, and the reply arrives
 * through mHandler. The reply is then parsed into a ProductLevelList, and rows whose pid is
 * already shown are skipped. Removing a row asks for confirmation, drops the row from the adapter
 * at once, and then sends the delete request.
 */
package com.lorbetro.viewpagerfragment;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.adapter.MyDetailAdapter;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseListFragment2;
import com.lorbetro.base.ListBaseAdapter;
import com.lorbetro.bean.Entity;
import com.lorbetro.bean.ListEntity;
import com.lorbetro.bean.ProductLevel;
import com.lorbetro.bean.ProductLevelList;
import com.lorbetro.bean.User;
import com.lorbetro.ui.dialog.CustomDialog;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TDevice;
import com.lorbetro.util.UIHelper;

import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

/**
 * 清单详情
 */
public class ShopListDetailFragment extends BaseListFragment2<ProductLevel> implements
        View.OnClickListener {

	protected static final String TAG = ShopListDetailFragment.class
			.getSimpleName();
	private static final String CACHE_KEY_PREFIX = "mylevellist_";
	

	/**
	 * Holds the comma-terminated pid string sent in the last remove request.
	 */
	private String mypids;
	private int cid;
	private int lid;
	private String listName;
    /**
     * 当前登录用户
     * */
    private User mUser;
    /**
     * Set when a row or its remove button is clicked. The confirm button of the remove dialog
     * reads this field rather than taking a parameter, so it must hold the pid of the row being
     * removed.
     */
    private int pid ;   //pid 产品id信息

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		//获取上一个页面传下来的lid
		lid=getArguments().getInt("lid");
		listName=getArguments().getString("listName");
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected String getCacheKeyPrefix() {
		// 每类别数据缓存
		return CACHE_KEY_PREFIX + mCatalog;
	}

	@Override
	protected ListBaseAdapter<ProductLevel> getListAdapter() {
		//设置数据适配器
		return new MyDetailAdapter(getActivity());
	}
	@Override
	protected void initListViewDivider() {
		mListView.setDivider(getResources().getDrawable(R.color.card_spearte_line));
		// Leaves a 7dp gap in the separator colour between cards.
		mListView.setDividerHeight((int) TDevice.dpToPixel(7));
	}
	@Override
	protected int getCustomePageSize() {
		// 获取每页需要的数据大小
		return 10;
	}

	@Override
	protected int getStartCurrentPage() {
		// 获取需要开始显示的页
		return 0;
	}	
	
	@Override
	protected void showOtherSolution() {
	}
	
	@Override
	protected ListEntity<ProductLevel> parseList(InputStream is) throws Exception {
		//解析http请求到的数据到ListEntity<T>,里面有list，这个list就是相应的泛型T.
		ProductLevelList list = new ProductLevelList();
		String result = StringUtils.inputStream2String(is);
		// A non-zero ret_code, or an empty or missing data array, yields an empty ProductLevelList
		// rather than an error or null.
		if (JsonUtils.getIntFromJson(result, "ret_code") == 0){
		String data = JsonUtils.getStringFromJson(result, "data");
		List<ProductLevel>temp = JsonUtils.toListBean(data, ProductLevel.class);
		if (temp == null || temp.size() == 0) {
			return list;

		}
		list.setList(temp);
		}
		return list;
	}
	@Override
	protected void sendRequestData() {
		//发送http请求，使用HttpApi工具类

        mUser = AppContext.getInstance().getLoginUser();

		//参数：页面，需要多少数据，lid,uid,时间差,token
		HttpApi.getLevelListInShopList(String.valueOf(mCurrentPage), String.valueOf(getCustomePageSize()), lid, String.valueOf(mUser.getUid()), AppContext.getInstance().getTimeDifferent(), mUser.getToken(), mHandler);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position,
			long id) {
		//这一步是ListView响应点击事件的操作
		//这里是哪一个数据项被点了，就传递特定的参数到商品详情页
		if (position==mAdapter.getData().size()) {
			return;
		}

		pid =((ProductLevel)mAdapter.getData().get(position)).getPid();//pid
		LinearLayout tv_remove =(LinearLayout) view.findViewById(R.id.my_item_remove);//移除
		 // The handler is attached to the clicked row's view. It re-reads the pid at click time,
		 // so the dialog deletes the item at that position.
		 tv_remove.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				System.out.println("移除 在点击");
				pid =((ProductLevel)mAdapter.getData().get(position)).getPid();
				 showRemoveDialog(position);
			}
		});

		 //我的分类
		 TextView my_category = (TextView) view.findViewById(R.id.tv_mycategory);
		 my_category.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		  });
			
		System.out.println("哈哈，能点击进入详情了"+((ProductLevel)mAdapter.getData().get(position)).getPid());
		UIHelper.showProductDetailActivity(ShopListDetailFragment.this.getActivity(), ((ProductLevel)mAdapter.getData().get(position)).getRid());
		// Stores the opened product's pid under "mypid" in the "mypiddata" preferences; commit
		// writes synchronously.
		SharedPreferences.Editor sharedata = ShopListDetailFragment.this.getActivity().getSharedPreferences("mypiddata", 0).edit();
		sharedata.putInt("mypid", ((ProductLevel)mAdapter.getData().get(position)).getPid());
		sharedata.commit();
	}
	
	@Override
	protected boolean customeCompareTo(List<? extends Entity> data, Entity entity) {
		//在向ListView新增 数据的时候，逐个遍历已有的ListView数据，看看新数据是不是已经存在ListView中
		//如果pid 相等的话，新数据就不会被添加
        int count=data.size();
        ProductLevel last = null;
        // An entity that is not a ProductLevel, including null, counts as already present and is
        // not added.
        if(entity instanceof ProductLevel) last = (ProductLevel)entity;
        if(last == null) return true;
        if(entity != null){
            int i=0;
            // Linear scan over the current rows: the first equal pid means a duplicate; otherwise
            // the method falls through to false.
            while(i<count){
                if(last.getPid() == ((ProductLevel)data.get(i)).getPid())
                    return true;
                i++;
            }
        }
		return false;
	}
	
	
	@Override
	protected long getAutoRefreshTime() {
		// 更新列表数据时的刷新时间
		return 30;
	}
	
	@Override
	protected ListEntity<ProductLevel> readList(Serializable seri) {
		//返回相应的泛型List实体数据
		return (ProductLevelList)seri;
	}
	
	protected void showRemoveDialog(final int position){
		CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
		builder.setMessage("确认将该商品移出清单吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Uses the field pid, set when the remove button was clicked, together with this
				// dialog's position.
				prepareToDelete(pid,position);
			}
		});
		builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
	
	protected void prepareToDelete(int pid,int position){
		//准备请求网络，删除，并且删除该项目
		StringBuilder builder = new StringBuilder();
		// A single pid still ends with a comma, e.g. pid 42 gives "42,".
		builder.append(pid).append(",");
		mypids = builder.toString();
		// The row is removed by index before the server answers, so the list shrinks even if the
		// request later fails.
		mAdapter.getData().remove(position);//删除自己列表当中的数据
		mAdapter.notifyDataSetChanged();//从新刷新数据

        HttpApi.myRemoveItem(lid,mypids,String.valueOf(mUser.getUid()),AppContext.getInstance().getTimeDifferent(),mUser.getToken(),mHandler);//结果由mHandler异步处理

	}


    @Override
	public void onDestroy() {
		super.onDestroy();
	}


}
