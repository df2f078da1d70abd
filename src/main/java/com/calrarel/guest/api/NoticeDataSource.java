/*
 * Manages pushed notices: bulk deletion by state and account, deletion of a single notice by id,
 * and paged listing. Each method builds its request body with org.json from typed arguments, posts
 * it through the shared HttpClient, and relays the result. Deletions return an integer code
 * through NewsCallback, and listing returns News beans through NewsListCallback. Deletion replies
 * are reduced to code, with -100 used when the reply is null or lacks code.
 */
package com.calrarel.guest.api;

import com.calrarel.guest.bean.News;
import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.service.NewsApi;
import com.calrarel.guest.utils.GsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeDataSource implements NewsApi {
    @Override
    public void deleteAllNews(Integer state, Long accountId, final NewsCallback callback) {
        String url = null;
        JSONObject jsonObject = new JSONObject();
        try {
            url = "http://rental.example/house/pushNotice/deleleNotice.html";
            jsonObject.put("state", state);
            jsonObject.put("accountId", accountId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.getInstance().post(url, jsonObject.toString(), new HttpClient.HttpCallback() {

            @Override
            public void onStart() {
                callback.onNewsStart();
            }

            @Override
            public void onResponse(String data) {
                try {
                    if (data == null) {
                        callback.onNewsCode(-100);
                    } else {
                        JSONObject object = new JSONObject(data);
                        // For example, {"code":0} gives 0, while {} or {"code":null} gives -100
                        // because isNull covers both cases.
                        Integer code = !object.isNull("code") ? object.getInt("code") : -100;
                        callback.onNewsCode(code);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
                callback.onNewsFailed(error);
            }
        });
    }

    @Override
    public void requestNewsRange(Integer state, Long accountId, Integer pageNo, Integer pageSize,
                                 final NewsListCallback callback) {
        String url = null;
        JSONObject jsonObject = new JSONObject();
        try {
            url = "http://rental.example/house/pushNotice/findNoticeList.html";
            jsonObject.put("state", state);
            jsonObject.put("accountId", accountId);
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.getInstance().post(url, jsonObject.toString(), new HttpClient.HttpCallback() {

            @Override
            public void onStart() {
                callback.onNewsListStart();
            }

            @Override
            public void onResponse(String data) {
                try {
                    if (data == null) {
                        callback.onNewsListLoaded(null);
                    } else {
                        // This jsonObject is a new local holding the parsed reply. It shadows the
                        // request body of the enclosing method, which was already serialized when
                        // the post was made.
                        JSONObject jsonObject = new JSONObject(data);
                        // A missing or null notices key and a null reply all give
                        // onNewsListLoaded(null), so in those cases callers receive null rather
                        // than an empty list.
                        if (!jsonObject.isNull("notices")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("notices");
                            List<News> newsList = GsonUtils.fromJsonList(jsonArray.toString(), News.class);
                            callback.onNewsListLoaded(newsList);
                        } else {
                            callback.onNewsListLoaded(null);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
                callback.onNewsListFailed(error);
            }
        });
    }

    @Override
    public void deleteNewsById(Long noticeId, final NewsCallback callback) {
        String url = "http://rental.example/house/pushNotice/deleteNoticeById.html";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("noticeId", noticeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.getInstance().post(url, jsonObject.toString(), new HttpClient.HttpCallback() {

            @Override
            public void onStart() {
                callback.onNewsStart();
            }

            @Override
            public void onResponse(String data) {
                try {
                    if (data == null) {
                        callback.onNewsCode(-100);
                    } else {
                        JSONObject object = new JSONObject(data);
                        Integer code = !object.isNull("code") ? object.getInt("code") : -100;
                        callback.onNewsCode(code);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
                callback.onNewsFailed(error);
            }
        });
    }
}
