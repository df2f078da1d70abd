/*
 * Shows a static about screen with no presenter. The activity inflates its layout, binds its views
 * through ButterKnife, and installs the toolbar as the action bar with an up arrow. It then fills
 * in the version line and a fixed block of description text. Selecting the home item closes the
 * screen.
 */
package com.calrarel.guest.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calrarel.guest.R;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.AppUtils;

public class AboutActivity extends BaseActivity {


    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.version)
    TextView version;
    @InjectView(R.id.content)
    TextView content;

    @Override
    protected WeakViewPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Injection must come after setContentView, because the views are looked up in the
        // inflated layout; before it, the required views would be missing and injection would
        // fail.
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        // getSupportActionBar may return null, so the up arrow and the hidden title are set only
        // when a bar exists.
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setDisplayShowTitleEnabled(false);
        }

        // Adds the version name directly after a fixed label with no separator, so a version name
        // of 1.2 shows as the label followed immediately by "1.2".
        version.setText("版本号"+ AppUtils.getAppVersionName());

        // Each paragraph starts with four tab characters as an indent, and paragraphs are
        // separated by blank lines; the text is a string literal, not a resource.
        content.setText("\t\t\t\t示例信息服务集团是一家致力在短租、民宿各环节提供最优解决方案的服务提供商，旗下栖宿网是短租、民宿互联网预定平台。\n" +
                "\n" +
                "\t\t\t\t作为共享房屋的探索者，栖宿网旨在为房客提供丰富优质的住宿选择，同时为房东提供高收益且有保障的闲置房屋分享平台。\n" +
                "\n" +
                "\t\t\t\t栖宿网立足于服务。房源需由栖宿网严格审核后方可上线，验房团队将进一步保证栖宿网房源真实可靠。\n" +
                "\n" +
                "\t\t\t\t栖宿网自营接送服务，旨在解决房间不好找，交通不方便等难题，为房客提供更优的入住服务。\n" +
                "\n" +
                "\t\t\t\t栖宿网提供24小时线上线下服务，全时段为房客与房东解疑答惑、处理问题，确保房客与房东的权益，保障入住体验。\n" +
                "\n" +
                "\t\t\t\t栖宿网房源包括公寓、民宿、别墅、家庭套房等，以互联网技术，整合各渠道资源，为房客提供多样化、个性化的出行住宿选择。" +
                "\n" +
                "\n" +
                "\n" +
                "\t\t\t\t我们欢迎有闲置房屋的房东，来栖宿网感受全新的收益模式和分享体验。\n" +
                "\n" +
                "\t\t\t\t栖宿网提供多样化的房东合作模式，更有专业的经营指导，让你轻松赚钱的同时，还可以与来自世界各地的旅行者相互交流分享，结交朋友。" +
                "\n");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow arrives as android.R.id.home and finishes the activity; every item, handled
        // or not, returns true, so the event is always treated as consumed here.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return true;
    }
}
