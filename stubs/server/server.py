"""Stand-in for the app's remote servers: config, policy, translation and OCR.

Usage: python3 server.py [port]   (default 8808, bound to 127.0.0.1)
POST api/queryConfigByKey (key), api/getPolicy (umengid), api/translate (q, from, to),
api/ocr (image: Base64 of the image bytes); form-encoded bodies, JSON replies.
"""
import base64
import json
import os
import re
import subprocess
import sys
import tempfile
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))

# Plain stand-in for a translation engine: a small glossary of classical words, greedy longest
# match; characters not in it are kept as they are.
GLOSSARY = {
    "吾": "我", "汝": "你", "尔": "你", "其": "他的", "之": "的", "乎": "吗", "也": "",
    "矣": "了", "焉": "呢", "曰": "说", "谓": "对……说", "云": "说", "亦": "也", "皆": "都",
    "弗": "不", "勿": "不要", "甚": "很", "莫": "没有谁", "何": "什么", "安": "哪里", "孰": "谁",
    "故": "所以", "遂": "于是", "乃": "就", "今": "现在", "昔": "从前", "尝": "曾经", "顷之": "不久",
    "须臾": "一会儿", "是以": "因此", "所以": "……的原因", "学而时习之": "学了又按时温习它",
    "不亦说乎": "不也很高兴吗", "不亦乐乎": "不也很快乐吗", "君子": "品德高尚的人", "走": "跑",
}
MAX_LEN = max(len(k) for k in GLOSSARY)
CJK_SPACE = re.compile(r"(?<=[\u3000-\u9fff\uff00-\uffef])\s+(?=[\u3000-\u9fff\uff00-\uffef])")


def translate(text):
    out, i = [], 0
    while i < len(text):
        for n in range(min(MAX_LEN, len(text) - i), 0, -1):
            if text[i:i + n] in GLOSSARY:
                out.append(GLOSSARY[text[i:i + n]])
                i += n
                break
        else:
            out.append(text[i])
            i += 1
    return "".join(out)


def ocr(image_b64):
    with tempfile.NamedTemporaryFile(suffix=".img") as f:
        f.write(base64.b64decode(image_b64))
        f.flush()
        run = subprocess.run(["tesseract", f.name, "stdout", "-l", "chi_sim"],
                             capture_output=True, text=True)
    if run.returncode != 0:
        return {"code": 500, "msg": "识别失败：" + (run.stderr.strip().splitlines() or ["tesseract"])[-1]}
    lines = [CJK_SPACE.sub("", line).strip() for line in run.stdout.splitlines()]
    return {"code": 200, "words": [line for line in lines if line]}


def answer(path, form):
    if path == "/api/queryConfigByKey":
        with open(os.path.join(HERE, "config.json"), encoding="utf-8") as f:
            configs = json.load(f)
        return configs.get(form.get("key"), {"code": 404, "msg": "no config for this key"})
    if path == "/api/getPolicy":
        with open(os.path.join(HERE, "policy.html"), encoding="utf-8") as f:
            return {"code": 200, "obj": {"privContent": f.read()}}
    if path == "/api/translate":
        return {"code": 200, "result": translate(form.get("q", ""))}
    if path == "/api/ocr":
        try:
            return ocr(form.get("image", ""))
        except (ValueError, OSError) as e:
            return {"code": 500, "msg": "识别失败：" + str(e)}
    return None


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode("utf-8")
        form = {k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()}
        reply = answer(self.path.split("?")[0], form)
        if reply is None:
            self.send_error(404)
            return
        data = json.dumps(reply, ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8808
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
