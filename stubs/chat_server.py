#!/usr/bin/env python3
"""Stand-in for the app's AI chat server, which cannot be had here: a small HTTP server on this machine.

No language model is available, so a reply is made from the prompt itself: its words are streamed back,
one StreamData JSON object per line, ending with {"finish": true}. Devices register first and get a
token; requests with an unknown token are refused. Uploaded files are kept in memory by id.

    python3 stubs/chat_server.py --port 8765
"""
import argparse
import email
import json
import re
import threading
import time
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

TOKENS = set()
FILES = {}
LOCK = threading.Lock()


class Handler(BaseHTTPRequestHandler):
    def log_message(self, fmt, *args):
        pass

    def reply_json(self, code, data):
        body = json.dumps(data).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def form(self):
        length = int(self.headers.get("Content-Length", 0))
        return {k: v[0] for k, v in parse_qs(self.rfile.read(length).decode()).items()}

    def chunked_body(self):
        body = b""
        while True:
            size = int(self.rfile.readline().split(b";")[0], 16)
            body += self.rfile.read(size)
            self.rfile.readline()
            if size == 0:
                return body

    def do_POST(self):
        url = urlparse(self.path)
        if url.path == "/api/chat/create":
            self.create()
        elif url.path == "/api/chat/stream":
            self.stream()
        elif url.path == "/api/files":
            self.upload(parse_qs(url.query).get("token", [""])[0])
        else:
            self.reply_json(404, {"success": False})

    def create(self):
        fields = self.form()
        if not fields.get("amp") or not fields.get("app_id"):
            self.reply_json(400, {"success": False})
            return
        token = uuid.uuid4().hex
        with LOCK:
            TOKENS.add(token)
        self.reply_json(200, {"success": True, "devid": token})

    def stream(self):
        fields = self.form()
        with LOCK:
            known = fields.get("token") in TOKENS
        if not known:
            self.reply_json(401, {"success": False})
            return
        prompt = fields.get("prompt", "")
        words = []
        for file_id in re.findall(r"\{file:([^}]*)\}", prompt):
            with LOCK:
                name, data = FILES.get(file_id, ("unknown file", b""))
            words.append(f"[{name}, {len(data)} bytes]")
        words += re.sub(r"\{file:[^}]*\}", "", prompt).split()
        self.send_response(200)
        self.send_header("Content-Type", "application/x-ndjson")
        self.end_headers()
        for word in words:
            self.wfile.write((json.dumps({"token": word + " "}) + "\n").encode())
            self.wfile.flush()
            time.sleep(0.02)
        self.wfile.write((json.dumps({"finish": True}) + "\n").encode())
        self.wfile.flush()
        self.close_connection = True

    def upload(self, token):
        with LOCK:
            known = token in TOKENS
        body = self.chunked_body() if self.headers.get("Transfer-Encoding") == "chunked" else \
            self.rfile.read(int(self.headers.get("Content-Length", 0)))
        if not known:
            self.reply_json(401, {"success": False})
            return
        message = email.message_from_bytes(
            b"Content-Type: " + self.headers.get("Content-Type", "").encode() + b"\r\n\r\n" + body)
        for part in message.walk():
            if part.get_param("name", header="content-disposition") == "file":
                file_id = uuid.uuid4().hex
                with LOCK:
                    FILES[file_id] = (part.get_filename() or "file", part.get_payload(decode=True) or b"")
                self.reply_json(200, {"success": True, "file_id": file_id})
                return
        self.reply_json(400, {"success": False})


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, required=True)
    args = parser.parse_args()
    server = ThreadingHTTPServer(("localhost", args.port), Handler)
    print(f"chat server stand-in on localhost:{args.port}", flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
