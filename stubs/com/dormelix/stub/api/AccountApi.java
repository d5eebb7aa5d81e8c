// Stand-in for the app's server: the account calls (captcha, SMS, register, login, passwords,
// profile, avatar upload, WeChat login / binding, agreement and about-us pages).
package com.dormelix.stub.api;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Random;
import java.util.UUID;

final class AccountApi {

    private AccountApi() {
    }

    static void register(ApiServer api) {
        Random random = api.random;

        api.route("/api/captcha/captcha", r -> {
            String uuid = UUID.randomUUID().toString(), text = digits(random, 4);
            r.store.captchas.put(uuid, text);
            r.store.lastCaptchaUuid = uuid;
            System.out.println("[api] captcha " + uuid + ": " + text);
            return Req.obj("uuid", uuid, "base64",
                    "data:image/png;base64," + Base64.getEncoder().encodeToString(Png.captcha(text, random)));
        });

        api.route("api/public/sms/sendSms", r -> {
            String type = r.p("type"), phone = r.p("phone");
            if (!OrderApi.phone(phone)) throw Req.fail("请输入合法的手机号");
            String text = r.store.captchas.get(r.p("uuid"));
            if (text == null || !text.equalsIgnoreCase(r.p("code"))) throw Req.fail("图形验证码错误");
            Store.User owner = r.store.userByPhone(phone);
            if (("1".equals(type) || "3".equals(type)) && owner != null) throw Req.fail("该手机号已注册");
            if ("2".equals(type) && owner == null) throw Req.fail("该手机号未注册");
            if ("3".equals(type)) r.user();
            if (!type.matches("[1-4]")) throw Req.fail("短信类型错误");
            r.store.captchas.remove(r.p("uuid"));
            String code = digits(random, 6);
            r.store.smsCodes.put(type + "|" + phone, code);
            System.out.println("[api] SMS to " + phone + " (type " + type + "): " + code);
            r.message = "验证码已发送";
            return null;
        });

        api.route("api/user/auth/register", r -> {
            checkSms(r, "1", r.p("phone"), r.p("smsCode"));
            if (r.store.userByPhone(r.p("phone")) != null) throw Req.fail("该手机号已注册");
            String password = checkPasswords(r);
            String parent = "";
            if (!r.p("inviteCode").isEmpty()) {
                for (Store.User u : r.store.users.values()) if (u.recommendNo.equals(r.p("inviteCode"))) parent = u.id;
                if (parent.isEmpty()) throw Req.fail("邀请码不存在");
            }
            r.store.addUser(r.p("phone"), password, "1").parentId = parent;
            r.store.smsCodes.remove("1|" + r.p("phone"));
            r.message = "注册成功";
            return null;
        });

        api.route("api/user/auth/login", r -> {
            Store.User u = r.store.userByPhone(r.p("username"));
            if (u == null || u.password.isEmpty() || !u.password.equals(r.p("password"))) throw Req.fail("账号或密码错误");
            r.message = "登录成功";
            return subject(r, u);
        });

        api.route("api/user/auth/findPassword", r -> {
            checkSms(r, "2", r.p("phone"), r.p("smsCode"));
            Store.User u = r.store.userByPhone(r.p("phone"));
            if (u == null) throw Req.fail("该手机号未注册");
            u.password = checkPasswords(r);
            r.store.smsCodes.remove("2|" + r.p("phone"));
            r.message = "密码已重置，请登录";
            return null;
        });

        api.route("api/user/auth/modifyPassword", r -> {
            Store.User u = r.user();
            u.password = checkPasswords(r);
            r.message = "密码修改成功";
            return null;
        });

        api.route("api/user/user/updateAccount", r -> {
            Store.User u = r.user();
            String phone = r.p("account");
            checkSms(r, "3", phone, r.p("salt"));
            if (r.store.userByPhone(phone) != null) throw Req.fail("该手机号已注册");
            u.phone = phone;
            r.store.smsCodes.remove("3|" + phone);
            r.message = "手机号修改成功";
            return null;
        });

        api.route("api/user/user/updateUserInfo", r -> {
            Store.User u = r.user();
            if (r.params.containsKey("name")) {
                if (r.p("name").isEmpty()) throw Req.fail("昵称不能为空");
                u.name = r.p("name");
            }
            if (r.params.containsKey("avatarPath")) u.avatar = r.p("avatarPath");
            r.message = "修改成功";
            return null;
        });

        api.route("api/user/user/userInfo", r -> {
            Store.User u = r.user();
            return Req.obj("id", u.id, "avatar", u.avatar, "account", u.phone, "name", u.name,
                    "unionId", u.unionId, "wxNickName", u.wxNickName);
        });

        api.route("api/user/user/userInfoIndex", r -> {
            Store.User u = r.user();
            return Req.obj("avatar", u.avatar, "account", u.phone, "name", u.name);
        });

        api.route("api/public/upload/uploadImage", r -> {
            r.user();
            if (r.files.isEmpty()) throw Req.fail("请选择图片");
            String name = r.files.keySet().iterator().next(), file = r.p(name);
            String path = "upload/" + UUID.randomUUID() + (file.contains(".") ? file.substring(file.lastIndexOf('.')) : ".png");
            r.store.files.put(path, r.files.get(name));
            r.message = "上传成功";
            return Req.obj("path", path, "pathUrl", r.store.base + "files/" + path);
        });

        api.route("api/user/auth/weChatLogin", r -> {
            if (r.p("wxCode").isEmpty()) throw Req.fail("微信授权失败");
            String unionId = "wx_" + r.p("wxCode");
            for (Store.User u : r.store.users.values()) {
                if (unionId.equals(u.unionId)) {
                    r.message = "登录成功";
                    return Req.obj("loginSuccess", "1", "uniqueId", "", "subjectVO", subject(r, u));
                }
            }
            String uniqueId = UUID.randomUUID().toString();
            r.store.wxPending.put(uniqueId, unionId);
            r.message = "请绑定手机号";
            return Req.obj("loginSuccess", "0", "uniqueId", uniqueId);
        });

        api.route("api/user/auth/weChatLoginBindingPhone", r -> {
            String unionId = r.store.wxPending.get(r.p("uniqueId"));
            if (unionId == null) throw Req.fail("微信授权已失效");
            checkSms(r, "4", r.p("phone"), r.p("smsCode"));
            Store.User u = r.store.userByPhone(r.p("phone"));
            if (u == null) u = r.store.addUser(r.p("phone"), "", "1");
            u.unionId = unionId;
            u.wxNickName = "微信用户";
            r.store.wxPending.remove(r.p("uniqueId"));
            r.store.smsCodes.remove("4|" + r.p("phone"));
            r.message = "绑定成功";
            return subject(r, u);
        });

        api.route("api/user/auth/appBindingWx", r -> {
            Store.User u = r.user();
            String unionId = "wx_" + r.p("wxCode");
            for (Store.User o : r.store.users.values()) {
                if (o != u && unionId.equals(o.unionId)) throw Req.fail("该微信已绑定其他账号");
            }
            u.unionId = unionId;
            u.wxNickName = "微信用户";
            r.message = "绑定成功";
            return null;
        });

        api.route("api/user/auth/untieWx", r -> {
            Store.User u = r.user();
            if (u.unionId.isEmpty()) throw Req.fail("未绑定微信");
            u.unionId = "";
            u.wxNickName = "";
            r.message = "解除微信绑定成功";
            return null;
        });

        api.route("api/snapshot/getRegisterAgreement", r -> Req.obj("contentValueAddPath", r.store.base + "page/agreement"));
        api.route("api/snapshot/getAboutUs", r -> Req.obj("contentValueAddPath", r.store.base + "page/about"));
    }

    private static String digits(Random random, int n) {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < n; k++) b.append(random.nextInt(10));
        return b.toString();
    }

    private static void checkSms(Req r, String type, String phone, String code) {
        String sent = r.store.smsCodes.get(type + "|" + phone);
        if (sent == null || !sent.equals(code)) throw Req.fail("短信验证码错误");
    }

    private static String checkPasswords(Req r) {
        String p = r.p("password");
        if (p.length() < 6 || p.length() > 18) throw Req.fail("密码长度不正确，请输入6~18位密码");
        if (!p.equals(r.p("repassword"))) throw Req.fail("两次输入的密码不一致");
        return p;
    }

    private static JsonObject subject(Req r, Store.User u) {
        return Req.obj("subjectId", u.id, "subjectRole", u.role, "token", r.store.issueToken(u));
    }
}
