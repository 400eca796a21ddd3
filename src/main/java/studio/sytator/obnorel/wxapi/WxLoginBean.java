package studio.sytator.obnorel.wxapi;

/**
 * WeChat login result posted on EventBus. An empty open_id with nickname "success" or "error" is a
 * marker: the login (or binding) finished, or failed.
 */
public class WxLoginBean {
    public int sex;
    public String open_id;
    public String nickname;
    public String head_portrait;
    public String access_token;
    public String unionId;

    public WxLoginBean(int sex, String open_id, String nickname, String head_portrait, String access_token, String unionId) {
        this.sex = sex;
        this.open_id = open_id;
        this.nickname = nickname;
        this.head_portrait = head_portrait;
        this.access_token = access_token;
        this.unionId = unionId;
    }
}
