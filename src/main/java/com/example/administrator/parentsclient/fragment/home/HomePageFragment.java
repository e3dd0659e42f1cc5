/*
 * Builds the parent app's home screen: a header greeting that links to the VIP page, a picture
 * banner, three shortcut grids, an individual-study entry and a recommended-article list.
 * onCreateView binds the views, creates empty backing lists and their adapters, and calls
 * loadData. loadData fills the grids locally and starts two HTTP requests whose success callbacks
 * refill the shared banner lists and recommendList, then notify the adapters. The adapters must
 * exist before loadData runs, because it and the callbacks notify them. Most shortcut clicks call
 * nonMemberOperation, which shows a membership popup to non-members, and then return early unless
 * checkVip() passes.
 */
package com.example.administrator.parentsclient.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.previousExam.AchievementActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.CheckOriginalActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.GressAnalysisActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.TestAnalysisActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.SubjectChooseActivity;
import com.example.administrator.parentsclient.activity.individualstudy.IndividualStudyActivity;
import com.example.administrator.parentsclient.activity.my.CommonWebViewActivity;
import com.example.administrator.parentsclient.activity.my.PayActivity;
import com.example.administrator.parentsclient.activity.my.VipActivity;
import com.example.administrator.parentsclient.activity.papers.PaperChooseSubjectActivity;
import com.example.administrator.parentsclient.activity.studywithothers.StudyWithOthersExamListActivity;
import com.example.administrator.parentsclient.adapter.ImageTextAdapter;
import com.example.administrator.parentsclient.adapter.RecommendListAdapter;
import com.example.administrator.parentsclient.adapter.home.gallary.MZHolder;
import com.example.administrator.parentsclient.adapter.home.secretPaper.SecretPagerPictureAdapter;
import com.example.administrator.parentsclient.base.AbstractLevelFragment;
import com.example.administrator.parentsclient.bean.Response.GetListImgInformationResultBean;
import com.example.administrator.parentsclient.bean.Response.GetListImgInformationResultDataBean;
import com.example.administrator.parentsclient.bean.common.ImageTextBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.TheArticleDetailBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.ActivityUtil;
import com.example.administrator.parentsclient.utils.ListViewInScroll;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.ToastUtils;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.ShowPopNonMemberWindow;
import com.google.gson.Gson;
import com.jude.rollviewpager.RollPagerView;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds its whole view in onCreateView; the base-class hooks lazyLoad, refreshData, both initView
 * overloads, initData and release are all empty.
 */
public class HomePageFragment extends AbstractLevelFragment {
    @BindView(R.id.vp_advertisement)
    RollPagerView vpAdvertisement;
    @BindView(R.id.mz_banner)
    MZBannerView mzBannerView;
    @BindView(R.id.gv_service)
    GridView gvSerivce;
    @BindView(R.id.gv_homework)
    GridView gvHomework;
    @BindView(R.id.gv_sync_class)
    GridView gvSyncClass;
    @BindView(R.id.rl_self_study_info)
    RelativeLayout rlIndividual;
    @BindView(R.id.tv_header_right)
    TextView tvTitle;
    /**
     * Banner image URLs. getPic clears and refills this same instance rather than assigning a new
     * one, and this instance is the one passed to mzHolder and vpAdvertisementAdapter.
     */
    private ArrayList<String> picUrlList;
    /**
     * Kept index-aligned with picUrlList: banner page i opens htmlUrlList.get(i), so both lists
     * are cleared and appended together in getPic.
     */
    private ArrayList<String> htmlUrlList;
    private ArrayList<String> htmlTitleList;
    MZHolder mzHolder;
    private SecretPagerPictureAdapter vpAdvertisementAdapter;
    /**
     * Backing lists for the three grids. The service-grid handler reads items from gvList1 and
     * matches on their text. The other two handlers act only on the clicked position.
     */
    private List<ImageTextBean> gvList1;
    private List<ImageTextBean> gvList2;
    private List<ImageTextBean> gvList3;
    private ImageTextAdapter imageTextAdapter1;
    private ImageTextAdapter imageTextAdapter2;
    private ImageTextAdapter imageTextAdapter3;
    @BindView(R.id.lv_recommend)
    ListViewInScroll lvRecommend;
    /**
     * Filled only by getArticleList's success callback; the recommend click handler reads the URL
     * and name of the clicked entry from here.
     */
    private List<TheArticleDetailBean.DataBean.ListBean> recommendList;
    private RecommendListAdapter recommendListAdapter;

    @BindView(R.id.iv_banner)
    ImageView ivBanner;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The greeting is the stored student name, followed by "的", the parent string resource and
        // the trailing greeting text. Its click opens VipActivity without any membership check.
        tvTitle.setText(SharePreferenceUtil.getLoginInfo().getStudentName() + "的" + UiUtil.getString(R.string.parent) + ", 您好!  >");
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every click handler in this class begins with this guard and does nothing when
                // isFastClick() returns false.
                if (!isFastClick())
                    return;
                startActivity(new Intent(getActivity(), VipActivity.class));
            }
        });
        // Pages change every 3000 ms with a 500 ms transition.
        vpAdvertisement.setPlayDelay(3000);
        vpAdvertisement.setAnimationDurtion(500);
        picUrlList = new ArrayList<>();
        htmlUrlList = new ArrayList<>();
        htmlTitleList = new ArrayList<>();
        // The holder is given the same picUrlList that setPages receives later in getPic.
        mzHolder = new MZHolder(context,picUrlList);
        vpAdvertisementAdapter = new SecretPagerPictureAdapter(getContext(), picUrlList);
        vpAdvertisement.setAdapter(vpAdvertisementAdapter);
        gvList1 = new ArrayList<>();
        gvList2 = new ArrayList<>();
        gvList3 = new ArrayList<>();
        imageTextAdapter1 = new ImageTextAdapter(getContext(), gvList1);
        imageTextAdapter2 = new ImageTextAdapter(getContext(), gvList2);
        imageTextAdapter3 = new ImageTextAdapter(getContext(), gvList3);
        gvSerivce.setAdapter(imageTextAdapter1);
        gvHomework.setAdapter(imageTextAdapter2);
        gvSyncClass.setAdapter(imageTextAdapter3);

        recommendList = new ArrayList<>();
        recommendListAdapter = new RecommendListAdapter(getContext(), recommendList);
        lvRecommend.setAdapter(recommendListAdapter);
        // Runs after every adapter is attached, because loadData calls notifyDataSetChanged on the
        // grid adapters and its request callbacks notify the banner and recommend adapters.
        loadData();

        gvSerivce.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!isFastClick())
                    return;

                //点击成绩成长无权限也可进入
                if (!UiUtil.getString(R.string.P0000_tv_gv1_1).equals(gvList1.get(i).getText())) {
                    nonMemberOperation(view);
                }

                // The click passes if the user is a member or the item is the exempt one. Example:
                // a non-member clicking the P0000_tv_gv1_2 item sees the popup above and then
                // returns here. The same user clicking the P0000_tv_gv1_1 item passes and reaches
                // AchievementActivity.
                if (!(checkVip() || UiUtil.getString(R.string.P0000_tv_gv1_1).equals(gvList1.get(i).getText())))
                    return;

                // Every item that loadData builds sets a next activity. An item without one would
                // simply do nothing on click.
                if (gvList1.get(i).getNextActivity() != null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), gvList1.get(i).getNextActivity());
                    // Only the two PaperChooseSubjectActivity items set a from value. That value
                    // is the only thing that tells the two entries apart on the next screen.
                    if (gvList1.get(i).getFrom() != null) {
                        intent.putExtra("from", gvList1.get(i).getFrom());
                    }
                    // The subject_next key is chosen by comparing display text, not position.
                    // Reordering gvList1 is therefore safe, but changing a string resource can
                    // silently drop the extra. Example: the P0000_tv_gv1_10 item opens
                    // SubjectChooseActivity with "secret_paper".
                    if (UiUtil.getString(R.string.P0205_title_gress_analysis).equals(gvList1.get(i).getText())) {
                        intent.putExtra("subject_next", "gress_analysis_next");
                    } else if (UiUtil.getString(R.string.P0206_title_knowledge_analysis).equals(gvList1.get(i).getText())) {
                        intent.putExtra("subject_next", "knowledge_analysis");
                    } else if (UiUtil.getString(R.string.P0000_tv_gv1_10).equals(gvList1.get(i).getText())) {
                        intent.putExtra("subject_next", "secret_paper");
                    }else if (UiUtil.getString(R.string.P0000_tv_gv1_8).equals(gvList1.get(i).getText())) {
                        intent.putExtra("subject_next", "resource_recommend");
                    }
                    startActivity(intent);
                }
            }
        });
        // Every homework item opens SubjectChooseActivity. The grid has three items, so positions
        // 0–2 map, in order, to the report-list, score-info and knowledge-info keys.
        gvHomework.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                              @Override
                                              public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                                  if (!isFastClick())
                                                      return;

                                                  // Unlike the service grid, every item here needs
                                                  // membership: non-members see the popup and then
                                                  // return at the next check.
                                                  nonMemberOperation(view);
                                                  if (!checkVip())
                                                      return;
                                                  Intent intent = new Intent(getActivity(), SubjectChooseActivity.class);
                                                  switch (i) {
                                                      case 0:
                                                          intent.putExtra("subject_next", "test_report_list_next");
                                                          break;
                                                      case 1:
                                                          intent.putExtra("subject_next", "test_report_score_info_next");
                                                          break;
                                                      case 2:
                                                          intent.putExtra("subject_next", "test_Knowledge_info_next");
                                                          break;

                                                  }
                                                  startActivity(intent);
                                              }
                                          }
        );
        // All four synchronous-class items open SubjectChooseActivity. The position alone selects
        // the subject_next key, so the order in gvList3 must match these cases.
        gvSyncClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                               @Override
                                               public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                                   if (!isFastClick())
                                                       return;
                                                   nonMemberOperation(view);
                                                   if (!checkVip())
                                                       return;
                                                   Intent intent = new Intent();
                                                   switch (i) {
                                                       case 0:
                                                           intent.setClass(getActivity(), SubjectChooseActivity.class);
                                                           intent.putExtra("subject_next", "class_report_list_next");
                                                           break;
                                                       case 1:
                                                           intent.setClass(getActivity(), SubjectChooseActivity.class);
                                                           intent.putExtra("subject_next", "forward_and_back_next");
                                                           break;
                                                       case 2:
                                                           intent.setClass(getActivity(), SubjectChooseActivity.class);
                                                           intent.putExtra("subject_next", "knowledge_parsing");
                                                           break;
                                                       case 3:
                                                           intent.setClass(getActivity(), SubjectChooseActivity.class);
                                                           intent.putExtra("subject_next", "interactive_practice_list");
                                                           break;
                                                   }
                                                   startActivity(intent);
                                               }
                                           }
        );
        // The individual-study entry needs membership just like the grid items. A non-member sees
        // the popup and never reaches IndividualStudyActivity.
        rlIndividual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFastClick())
                    return;

                nonMemberOperation(v);
                if (!checkVip())
                    return;
                Intent intent = new Intent(getContext(), IndividualStudyActivity.class);
                startActivity(intent);
            }
        });
        // Recommended articles are open to everyone, with no membership check. An entry with an
        // empty or null article URL shows a toast instead of opening the web view.
        lvRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!isFastClick())
                    return;
                if (!TextUtils.isEmpty(recommendList.get(i).getHighQualityArticlesUrl())) {
                    Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                    // The article URL and name are passed as the "url" and "title" extras that
                    // CommonWebViewActivity receives.
                    intent.putExtra("url", recommendList.get(i).getHighQualityArticlesUrl());
                    intent.putExtra("title", recommendList.get(i).getHighQualityName());
                    ActivityUtil.toActivity(getActivity(),intent);
                } else {
                    ToastUtils.showSingleToast("暂无文章详情");
                }
            }
        });
        // Sizes the banner once, after ButterKnife has bound mzBannerView.
        updataBannerViewHeight();
        return view;
    }

    /**
     * Sets the carousel to the full display width and a 16:9 height. It casts the layout params to
     * LinearLayout.LayoutParams, so the banner's parent in the layout must be a LinearLayout.
     */
    private void updataBannerViewHeight() {
        if (mzBannerView != null){
            WindowManager wm = getActivity().getWindowManager();
            int  width = wm.getDefaultDisplay().getWidth();
            // The division runs before the multiplication, so the integer result is rounded down
            // first. Example: a width of 1080 gives 1080/16 = 67, then 67*9 = 603 rather than 607.
            int heigth = width/16*9;
            LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) mzBannerView.getLayoutParams(); //取控件当前的布局参数
            linearParams.width = width;
            linearParams.height = heigth;// 高度按16:9比例

            mzBannerView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

        }
    }



    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... datas) {

    }

    @Override
    protected View initView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    /**
     * The grid contents are fixed and rebuilt here on each call. The clear calls keep a repeated
     * call from duplicating items, and recommendList is emptied so the article callback's addAll
     * starts from nothing.
     */
    private void loadData() {
        getPic();
        getArticleList();
        gvList1.clear();
        gvList2.clear();
        gvList3.clear();
        recommendList.clear();

        // Each grid item is marked local and uses a drawable resource for its icon, plus a text
        // resource shown under it.
        ImageTextBean gv1Bean1 = new ImageTextBean();
        gv1Bean1.setLocal(true);
        gv1Bean1.setDrawable(R.drawable.icon_home_gv1_1);
        gv1Bean1.setText(UiUtil.getString(R.string.P0000_tv_gv1_1));
        gv1Bean1.setNextActivity(AchievementActivity.class);
        ImageTextBean gv1Bean2 = new ImageTextBean();
        gv1Bean2.setLocal(true);
        gv1Bean2.setDrawable(R.drawable.icon_home_gv1_2);
        gv1Bean2.setText(UiUtil.getString(R.string.P0000_tv_gv1_2));
        gv1Bean2.setNextActivity(GressAnalysisActivity.class);
        ImageTextBean gv1Bean3 = new ImageTextBean();
        gv1Bean3.setLocal(true);
        gv1Bean3.setDrawable(R.drawable.icon_home_gv1_3);
        gv1Bean3.setText(UiUtil.getString(R.string.P0000_tv_gv1_3));
        gv1Bean3.setNextActivity(SubjectChooseActivity.class);
        ImageTextBean gv1Bean4 = new ImageTextBean();
        gv1Bean4.setLocal(true);
        gv1Bean4.setDrawable(R.drawable.icon_home_gv1_4);
        gv1Bean4.setText(UiUtil.getString(R.string.P0000_tv_gv1_4));
        gv1Bean4.setNextActivity(TestAnalysisActivity.class);
        ImageTextBean gv1Bean5 = new ImageTextBean();
        gv1Bean5.setLocal(true);
        gv1Bean5.setDrawable(R.drawable.icon_home_gv1_5);
        gv1Bean5.setText(UiUtil.getString(R.string.P0000_tv_gv1_5));
        gv1Bean5.setNextActivity(CheckOriginalActivity.class);
        ImageTextBean gv1Bean6 = new ImageTextBean();
        gv1Bean6.setLocal(true);
        gv1Bean6.setDrawable(R.drawable.icon_home_gv1_6);
        gv1Bean6.setText(UiUtil.getString(R.string.P0000_tv_gv1_6));
        // This from value, like gv1Bean7's, is forwarded as the "from" extra by the service-grid
        // handler.
        gv1Bean6.setFrom("wantToTestPaperListActivity");
        gv1Bean6.setNextActivity(PaperChooseSubjectActivity.class);
        ImageTextBean gv1Bean7 = new ImageTextBean();
        gv1Bean7.setLocal(true);
        gv1Bean7.setDrawable(R.drawable.icon_home_gv1_7);
        gv1Bean7.setText(UiUtil.getString(R.string.P0000_tv_gv1_7));
        gv1Bean7.setFrom("wantToErrorPracticeListActivity");
        gv1Bean7.setNextActivity(PaperChooseSubjectActivity.class);
        ImageTextBean gv1Bean8 = new ImageTextBean();
        gv1Bean8.setLocal(true);
        gv1Bean8.setDrawable(R.drawable.icon_home_gv1_8);
        gv1Bean8.setText(UiUtil.getString(R.string.P0000_tv_gv1_8));
        gv1Bean8.setNextActivity(SubjectChooseActivity.class);
        ImageTextBean gv1Bean9 = new ImageTextBean();
        gv1Bean9.setLocal(true);
        gv1Bean9.setDrawable(R.drawable.icon_home_gv1_9);
        gv1Bean9.setText(UiUtil.getString(R.string.P0000_tv_gv1_9));
        gv1Bean9.setNextActivity(StudyWithOthersExamListActivity.class);
        ImageTextBean gv1Bean10 = new ImageTextBean();
        gv1Bean10.setLocal(true);
        gv1Bean10.setDrawable(R.drawable.icon_home_gv1_10);
        gv1Bean10.setText(UiUtil.getString(R.string.P0000_tv_gv1_10));
        gv1Bean10.setNextActivity(SubjectChooseActivity.class);
        // The order here sets the display order. Click routing for gvList1 depends on item text,
        // not on index.
        gvList1.add(gv1Bean1);
        gvList1.add(gv1Bean2);
        gvList1.add(gv1Bean3);
        gvList1.add(gv1Bean4);
        gvList1.add(gv1Bean5);
        gvList1.add(gv1Bean6);
        gvList1.add(gv1Bean7);
        gvList1.add(gv1Bean8);
        // gv1Bean9 is the "study with others" item.
        gvList1.add(gv1Bean9);
        gvList1.add(gv1Bean10);
        imageTextAdapter1.notifyDataSetChanged();

        // The homework items carry no next activity or from value. Their handler routes by
        // position, so these three must stay in this order.
        ImageTextBean gv2Bean1 = new ImageTextBean();
        gv2Bean1.setLocal(true);
        gv2Bean1.setDrawable(R.drawable.icon_home_gv2_1);
        gv2Bean1.setText(UiUtil.getString(R.string.P0000_tv_gv2_1));
        ImageTextBean gv2Bean2 = new ImageTextBean();
        gv2Bean2.setLocal(true);
        gv2Bean2.setDrawable(R.drawable.icon_home_gv2_2);
        gv2Bean2.setText(UiUtil.getString(R.string.P0000_tv_gv2_2));
        ImageTextBean gv2Bean3 = new ImageTextBean();
        gv2Bean3.setLocal(true);
        gv2Bean3.setDrawable(R.drawable.icon_home_gv2_3);
        gv2Bean3.setText(UiUtil.getString(R.string.P0000_tv_gv2_3));
        gvList2.add(gv2Bean1);
        gvList2.add(gv2Bean2);
        gvList2.add(gv2Bean3);
        imageTextAdapter2.notifyDataSetChanged();

        // The same position-based routing applies here: index 0 through 3 must match cases 0
        // through 3 in the sync-class handler.
        ImageTextBean gv3Bean1 = new ImageTextBean();
        gv3Bean1.setLocal(true);
        gv3Bean1.setDrawable(R.drawable.icon_home_gv3_1);
        gv3Bean1.setText(UiUtil.getString(R.string.P0000_tv_gv3_1));
        ImageTextBean gv3Bean2 = new ImageTextBean();
        gv3Bean2.setLocal(true);
        gv3Bean2.setDrawable(R.drawable.icon_home_gv3_2);
        gv3Bean2.setText(UiUtil.getString(R.string.P0000_tv_gv3_2));
        ImageTextBean gv3Bean3 = new ImageTextBean();
        gv3Bean3.setLocal(true);
        gv3Bean3.setDrawable(R.drawable.icon_home_gv3_3);
        gv3Bean3.setText(UiUtil.getString(R.string.P0000_tv_gv3_3));
        ImageTextBean gv3Bean4 = new ImageTextBean();
        gv3Bean4.setLocal(true);
        gv3Bean4.setDrawable(R.drawable.icon_home_gv3_4);
        gv3Bean4.setText(UiUtil.getString(R.string.P0000_tv_gv3_4));
        gvList3.add(gv3Bean1);
        gvList3.add(gv3Bean2);
        gvList3.add(gv3Bean3);
        gvList3.add(gv3Bean4);
        imageTextAdapter3.notifyDataSetChanged();
    }

    /**
     * Requests the banner image list, sending the stored uid as a "uid" header. On success it
     * refills the two parallel URL lists and picks a carousel, a single static image, or no
     * banner.
     */
    private void getPic() {
        Map<String, String> headers = new HashMap<>();
        headers.put("uid", SharePreferenceUtil.getUid());
        new HttpImpl().getListImgInformation(new HttpInterface() {
            @Override
            public void success(String response) {
                GetListImgInformationResultBean getListImgInformationResultBean = null;
                try {
                    // A parse failure leaves the bean null. The checks below then skip everything,
                    // so the banner stays as it was and no message appears.
                    getListImgInformationResultBean = new Gson().fromJson(response, GetListImgInformationResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getListImgInformationResultBean != null && getListImgInformationResultBean.getMeta() != null) {
                    // A response whose meta reports failure shows the server's message as a toast.
                    // A successful meta with null data changes nothing.
                    if (getListImgInformationResultBean.getMeta().isSuccess()) {
                        if (getListImgInformationResultBean.getData() != null) {
                            // Both lists are cleared and one entry is added to each per data item,
                            // which keeps page index i aligned across pictures and links.
                            picUrlList.clear();
                            htmlUrlList.clear();
                            for (GetListImgInformationResultDataBean getListImgInformationResultDataBean : getListImgInformationResultBean.getData()) {
                                picUrlList.add(getListImgInformationResultDataBean.getPathId());
                                htmlUrlList.add(getListImgInformationResultDataBean.getHtmlPath());
                            }
                            vpAdvertisementAdapter.notifyDataSetChanged();
                            // More than one picture shows the MZBannerView carousel and hides
                            // ivBanner. Exactly one picture shows it in ivBanner and hides the
                            // carousel. An empty list hides the carousel and leaves ivBanner's
                            // visibility unchanged.
                            if (mzBannerView != null && picUrlList.size() > 0) {
                                if(picUrlList.size() != 1){
                                    mzBannerView.setVisibility(View.VISIBLE);
                                    ivBanner.setVisibility(View.GONE);
                                    // The clicked page index i is used directly into htmlUrlList,
                                    // which works because both lists were filled in the same loop.
                                    mzBannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                                        @Override
                                        public void onPageClick(View view, int i) {
                                            if (!isFastClick())
                                                return;
                                            Intent intent = new Intent();
                                            intent.setClass(getActivity(), CommonWebViewActivity.class);
                                            intent.putExtra("url", htmlUrlList.get(i));
                                            getActivity().startActivity(intent);
                                        }
                                    });
                                    // The pages are set before start() begins the carousel, using
                                    // the holder created in onCreateView.
                                    mzBannerView.setPages(picUrlList,mzHolder);
                                    mzBannerView.start();
                                }else{
                                    ivBanner.setVisibility(View.VISIBLE);
                                    mzBannerView.setVisibility(View.GONE);
                                    // Glide loads the only picture URL into the static image; its
                                    // click opens htmlUrlList.get(0).
                                    Glide.with(getContext()).load(picUrlList.get(0)).into(ivBanner);
                                    ivBanner.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (!isFastClick())
                                                return;
                                            Intent intent = new Intent();
                                            intent.setClass(getActivity(), CommonWebViewActivity.class);
                                            intent.putExtra("url", htmlUrlList.get(0));
                                            getActivity().startActivity(intent);
                                        }
                                    });
                                }
                            }else if(mzBannerView != null){
                                // Reached when the data list was empty, so the carousel is hidden.
                                mzBannerView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        ToastUtil.showText(getListImgInformationResultBean.getMeta().getMessage());
                    }
                }
            }

            // Request failures and network errors leave the banner untouched and show nothing.
            @Override
            public void fail(String error) {
            }

            @Override
            public void netError() {
            }
        }, headers);
    }


    /**
     * Fetches the recommended articles. On success, the returned list is appended to recommendList
     * and the list view is refreshed.
     */
    public void getArticleList() {
        new HttpImpl().getArticleDetail(1, new HttpInterface() {
            @Override
            public void success(String response) {

                TheArticleDetailBean data = null;
                try {
                    // As in getPic, a response that cannot be parsed leaves the list as it was.
                    data = new Gson().fromJson(response, TheArticleDetailBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // All four conditions must hold before the list is touched. A failed meta, null
                // data or an unparsable body leaves recommendList as it was, with no toast.
                if (data != null && data.getMeta() != null && data.getMeta().isSuccess() && data.getData() != null) {
                    // addAll appends and is never preceded by a clear inside this callback.
                    // Calling getArticleList again without loadData's clear would duplicate
                    // entries.
                    recommendList.addAll(data.getData().getList());
                    recommendListAdapter.notifyDataSetChanged();
                }
            }

            // As in getPic, failures and network errors are ignored, so the list keeps whatever it
            // already held.
            @Override
            public void fail(String error) {

            }

            @Override
            public void netError() {

            }
        });
    }

    @Override
    protected void release() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Set in onCreateView by ButterKnife.bind and used only in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Holds the most recent popup; each non-member click replaces it with a new instance.
     */
    private ShowPopNonMemberWindow showPopNonMemberWindow;

    /**
     * Shows the non-member popup only when checkVip() is false. Its confirm action opens
     * PayActivity, passing through the same isFastClick guard as the other handlers. Callers still
     * check checkVip() themselves afterward to stop navigation.
     */
    private void nonMemberOperation(View view) {
        if (!checkVip()) {
            showPopNonMemberWindow = new ShowPopNonMemberWindow(getActivity(),
                    8, UiUtil.getString(R.string.P0000_msg_no_vip),
                    new ShowPopNonMemberWindow.ConfirmInterface() {
                        @Override
                        public void confirm() {
                            if (!isFastClick())
                                return;

                            Intent intent = new Intent();
                            intent.setClass(getActivity(), PayActivity.class);
                            startActivity(intent);
                        }
                    }, 0);
            showPopNonMemberWindow.showAtLocationPopupWindow();
        }
    }

    /**
     * Membership is true only when the stored vip flag is exactly the string "1". Any other value,
     * including null, counts as a non-member, because "1".equals(null) is false.
     */
    private boolean checkVip() {
        return "1".equals(SharePreferenceUtil.getLoginInfo().getVipFlag());
    }

}
